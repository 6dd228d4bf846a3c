package com.dorreto.rooleconnect.common.data.models.bff.body

/**
 * The same number and code pair as AuthenticateSmsUserRequest, without realm or grant_type.
 */
data class BackDoorTokenBody(val numero: String, val code: String)
