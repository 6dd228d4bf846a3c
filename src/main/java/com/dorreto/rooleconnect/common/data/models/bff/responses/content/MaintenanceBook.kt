package com.dorreto.rooleconnect.common.data.models.bff.responses.content

/**
 * The maintenance book of the vehicle.
 */
data class MaintenanceBook(
    var id: String? = null,
    var mileage: Int? = null,
    var isNotificationsEnabled: Boolean? = null
)
