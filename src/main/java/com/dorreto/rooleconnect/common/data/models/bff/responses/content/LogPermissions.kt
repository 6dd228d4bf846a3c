package com.dorreto.rooleconnect.common.data.models.bff.responses.content

/**
 * State of each permission and setting to log; every flag defaults to false when not set.
 */
data class LogPermissions(
    var activeMotionPermission: Boolean = false,
    var activeBluetoothPermission: Boolean = false,
    var activeBluetooth: Boolean = false,
    var activeLocationTrackingPermission: Boolean = false,
    var activeBackgroundLocationPermission: Boolean = false,
    var activeBatteryOptimization: Boolean = false,
    var activeRemovePermissionsForNotUsingApp: Boolean = false,
    var activeGPS: Boolean = false
)
