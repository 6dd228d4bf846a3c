package com.dorreto.rooleconnect.common.data.models.bff.responses.globales

/**
 * Map point of a deal for a partner; coordinates may be null.
 */
data class DealPosition(var id: String? = null, var partnerId: String? = null, var latitude: Double? = null, var longitude: Double? = null)
