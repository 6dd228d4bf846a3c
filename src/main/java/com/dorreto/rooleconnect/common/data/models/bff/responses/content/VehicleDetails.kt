/*
 * Pairs a vehicle's characteristics with its metadata; both parts are required and non-null.
 */
package com.dorreto.rooleconnect.common.data.models.bff.responses.content

data class VehicleDetails (
    val data: VehicleDorretoCharacteristics,

    val meta: VehicleDorretoData
){
}
