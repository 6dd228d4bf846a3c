package com.dorreto.rooleconnect.common.data.models.auth0

import com.google.gson.annotations.SerializedName

/**
 * Body of oauth/token that trades the texted code for tokens.
 */
data class AuthenticateSmsUserRequest(
    @SerializedName("username") val numero: String,
    @SerializedName("otp") val code: String,
    val realm: String = "sms",
    val grant_type: String = "http://auth0.com/oauth/grant-type/passwordless/otp"
)
