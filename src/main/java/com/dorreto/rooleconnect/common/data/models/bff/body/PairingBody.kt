package com.dorreto.rooleconnect.common.data.models.bff.body

/**
 * One required id, with no other field in the body.
 */
data class PairingBody(val id: String)
