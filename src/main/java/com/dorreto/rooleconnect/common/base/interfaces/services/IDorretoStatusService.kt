package com.dorreto.rooleconnect.common.base.interfaces.services

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.dorreto.rooleconnect.common.base.interfaces.services.PermissionStatus
import com.dorreto.rooleconnect.common.base.interfaces.services.PermissionType
import com.dorreto.rooleconnect.common.services.DorretoSensorType

/**
 * State of the phone the app relies on: permissions, sensors, network, Google Play services, battery optimisation.
 */
interface IDorretoStatusService {
    /**
     * The launcher must be registered before the activity or fragment is started, as the Activity
     * Result API requires, so callers create it up front.
     */
    fun askBatteryOptimization(activitiesRequest: ActivityResultLauncher<Intent>)
    fun checkGooglePlayServices()
    fun getPermissionStatus(permissionType: PermissionType): PermissionStatus
    fun hasBluetoothScanPermission(): Boolean
    fun hasFineLocationPermission(): Boolean
    fun hasStoragePermission(): Boolean
    fun hasReadPermission(): Boolean
    fun hasCoarseLocationPermission(): Boolean
    fun hasPostNotificationPermission(): Boolean
    fun hasPostNotificationDenied(): Boolean
    fun hasBackgroundLocationApproved(): Boolean
    /**
     * This is a separate query from hasBackgroundLocationApproved. Don't read either one as the
     * negation of the other.
     */
    fun hasBackgroundLocationDenied(): Boolean
    fun hasBackgroundDenied(): Boolean
    fun isSensorActivated(sensorType: DorretoSensorType): Boolean
    fun isOnline(): Boolean
    fun needBatteryOptimization(): Boolean
    fun getNotificationStatus(): PermissionStatus
}
