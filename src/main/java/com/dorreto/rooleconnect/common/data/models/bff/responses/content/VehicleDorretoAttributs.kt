package com.dorreto.rooleconnect.common.data.models.bff.responses.content

/**
 * Technical characteristics of a vehicle.
 */
data class VehicleDorretoAttributs(var brand: String? = null, var model: String? = null, var energy: String? = null, var power: Int? = null)
