package com.dorreto.rooleconnect.common.data.models.app

/**
 * A dashboard warning light and what to do about it.
 */
data class VehicleIndicator(
    var nom: String = "",
    var couleur: String = "",
    var description: String = "",
    var imageUrlSvg: String? = null,
    var recommendation: String? = null,
    var cta1: String? = null,
    var cta2: String? = null,
    var actionTypeCta1: String? = null,
    var actionTypeCta2: String? = null
)
