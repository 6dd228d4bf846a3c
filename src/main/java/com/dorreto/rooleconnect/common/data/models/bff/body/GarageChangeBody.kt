package com.dorreto.rooleconnect.common.data.models.bff.body

/**
 * All three are required strings, and none may be null.
 */
data class GarageChangeBody(val dealerId: String, val reason: String, val comment: String)
