package com.dorreto.rooleconnect.common.data.models.bff.responses.content

/**
 * One tire of the tires report; every field may be absent.
 */
data class EquipmentsTiresReportTire(
    var stateColor: String? = null,
    var position: String? = null,
    var positionLabel: String? = null,
    var manufacturer: String? = null,
    var dimension: String? = null,
    var season: String? = null,
    var recommendation: String? = null,
    var diagnosis: List<String>? = null
)
