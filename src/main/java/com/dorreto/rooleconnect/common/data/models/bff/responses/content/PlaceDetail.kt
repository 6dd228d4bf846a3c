package com.dorreto.rooleconnect.common.data.models.bff.responses.content

/**
 * Name and contact details of an operation's place; all nullable.
 */
data class PlaceDetail(var name: String? = null, var address: String? = null, var postalCode: String? = null, var city: String? = null, var phone: String? = null)
