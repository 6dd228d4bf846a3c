package com.dorreto.rooleconnect.common.data.models.auth0

/**
 * Tokens given by oauth/token (and by the BFF's admin route, in its envelope).
 */
data class AuthenticateSmsUserResponse(
    var access_token: String = "",
    var id_token: String = "",
    var refresh_token: String = "",
    var scope: String = "",
    var expires_in: Int = 0,
    var token_type: String = ""
)
