package com.dorreto.rooleconnect.common.data.models.bff.responses.content

import java.io.Serializable

/**
 * Kind of maintenance-book operation, as the backend spells it.
 */
enum class MaintenanceOperationType : Serializable { MAINTENANCEDONE, APPOINTMENT, REMINDER }
