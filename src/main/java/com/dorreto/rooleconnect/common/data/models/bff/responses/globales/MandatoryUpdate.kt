package com.dorreto.rooleconnect.common.data.models.bff.responses.globales

/**
 * Whether an update is required, and the store URL; returned without the envelope.
 */
data class MandatoryUpdate(var mandatoryUpdate: Boolean = false, var storeUrl: String? = null)
