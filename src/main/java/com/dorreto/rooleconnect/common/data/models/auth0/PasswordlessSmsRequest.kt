package com.dorreto.rooleconnect.common.data.models.auth0

import com.google.gson.annotations.SerializedName

/**
 * Body of passwordless/start: asks the login host to text a code to the number.
 */
data class PasswordlessSmsRequest(
    @SerializedName("phone_number") val numero: String,
    val connection: String = "sms",
    val send: String = "code"
)
