package com.dorreto.rooleconnect.common.data.models.auth0

/**
 * Answer of passwordless/start.
 */
data class PasswordlessSmsResponse(
    val _id: String? = null,
    val phone_number: String? = null,
    val phone_verified: String? = null,
    val request_language: String? = null
)
