package com.dorreto.rooleconnect.common.data.models.bff.responses.content

import java.util.Date

/**
 * The beacon fitted in the vehicle.
 */
data class BeaconDorreto(
    var mac: String? = null,
    var uuid: String? = null,
    var major: Int? = null,
    var minor: Int? = null,
    var pairingDate: Date? = null
)
