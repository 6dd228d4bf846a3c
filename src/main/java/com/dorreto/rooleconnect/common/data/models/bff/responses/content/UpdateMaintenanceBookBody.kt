/*
 * Maintenance book update body; defaults: mileage 0, enabled, notifications off.
 */
package com.dorreto.rooleconnect.common.data.models.bff.responses.content

data class UpdateMaintenanceBookBody(
    var mileage: Int = 0,
    var isEnable: Boolean = true,
    var isNotificationsEnabled: Boolean = false
)
