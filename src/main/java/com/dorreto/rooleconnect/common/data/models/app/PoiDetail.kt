package com.dorreto.rooleconnect.common.data.models.app

import java.io.Serializable

/**
 * A point of interest passed to the deal screen (a deal's shop on the map).
 */
data class PoiDetail(
    var id: String? = null,
    var name: String? = null,
    var address: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null
) : Serializable
