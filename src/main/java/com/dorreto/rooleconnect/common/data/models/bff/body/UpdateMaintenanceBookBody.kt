/*
 * Request body for updating a maintenance book; the defaults give mileage 0, enabled, and
 * notifications off.
 */
package com.dorreto.rooleconnect.common.data.models.bff.body

data class UpdateMaintenanceBookBody(
    var mileage: Int = 0,
    var isEnable: Boolean = true,
    var isNotificationsEnabled: Boolean = false
)
