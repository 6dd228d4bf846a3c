package com.dorreto.rooleconnect.common.data.models.bff.body

/**
 * New postal address of the member.
 */
data class AddressUpdateBody(
    var line1: String? = null,
    var line2: String? = null,
    var postalCode: String? = null,
    var city: String? = null
)
