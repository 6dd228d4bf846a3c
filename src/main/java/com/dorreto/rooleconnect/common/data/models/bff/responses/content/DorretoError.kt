package com.dorreto.rooleconnect.common.data.models.bff.responses.content

/**
 * Code and message of an error; either may be null when absent.
 */
data class DorretoError(var code: Int? = null, var message: String? = null)
