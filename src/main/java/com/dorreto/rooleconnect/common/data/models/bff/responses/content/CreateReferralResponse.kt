package com.dorreto.rooleconnect.common.data.models.bff.responses.content

/**
 * Content of a BFF answer that callers only check for success.
 */
data class CreateReferralResponse(var success: Boolean? = null, var message: String? = null)
