package com.dorreto.rooleconnect.common.base.interfaces.services

/**
 * Runtime permissions (or permission-like settings) the app checks.
 */
enum class PermissionType {
    /**
     * Any exhaustive when over this type needs a new branch when a value is added.
     */
    NOTIFICATION, ACTIVITY, AUTO_RESET, CAMERA, BLUETOOTH, NEARBY, LOCATION
}
