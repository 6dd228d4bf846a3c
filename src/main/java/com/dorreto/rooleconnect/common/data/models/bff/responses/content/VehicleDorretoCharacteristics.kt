/*
 * Holds a vehicle's id, type and attributes; each is optional and defaults to null.
 */
package com.dorreto.rooleconnect.common.data.models.bff.responses.content

data class VehicleDorretoCharacteristics (

    val id: String? = null,

    val type: String? = null,

    val attributes: VehicleDorretoAttributs? = null
){
}
