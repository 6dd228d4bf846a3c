package com.dorreto.rooleconnect.common.data.models.auth0

import com.google.gson.annotations.SerializedName

/**
 * Body of oauth/token that trades the refresh token for a new access token.
 */
data class AuthenticateRefreshTokenRequest(
    @SerializedName("refresh_token") val refreshToken: String,
    val grant_type: String = "refresh_token"
)
