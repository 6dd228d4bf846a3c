package com.dorreto.rooleconnect.common.data.models.bff.responses.globales

import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Advice

/**
 * Eco-driving advices from the advices route; null when absent.
 */
data class InitAdvices(var advices: List<Advice>? = null)
