package com.dorreto.rooleconnect.common.data.models.bff.responses.content

/**
 * Postal address of a member or a place.
 */
data class Address(
    var line1: String? = null,
    var line2: String? = null,
    var postalCode: String? = null,
    var city: String? = null
)
