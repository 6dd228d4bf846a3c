package com.dorreto.rooleconnect.common.data.models.bff.responses.globales

import com.dorreto.rooleconnect.common.data.models.bff.responses.content.FinancialCompensationCeiling

/**
 * Ceilings of the financial-compensations route; null when none are sent.
 */
data class FinancialCompensationCeilingResponse(var ceilings: List<FinancialCompensationCeiling>? = null)
