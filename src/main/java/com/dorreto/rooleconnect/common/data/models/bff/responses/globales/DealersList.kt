package com.dorreto.rooleconnect.common.data.models.bff.responses.globales

import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Dealer

/**
 * Dealerships of a distributors map answer; null when the list is absent.
 */
data class DealersList(var dealerships: List<Dealer>? = null)
