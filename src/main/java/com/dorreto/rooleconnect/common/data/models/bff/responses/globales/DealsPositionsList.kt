package com.dorreto.rooleconnect.common.data.models.bff.responses.globales

/**
 * Positions of good deals, as the positions route returns them.
 */
data class DealsPositionsList(var positions: List<DealPosition>? = null)
