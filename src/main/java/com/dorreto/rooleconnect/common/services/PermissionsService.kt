/*
 * Decides whether an Android runtime permission still needs to be requested, and if so requests it
 * through a shared ActivityResultLauncher. Each check reads the API level and the status reported
 * by the IDorretoStatusService taken from IoC. Only when a request is needed and a launcher is set
 * does it store the caller's callback in actionResult, launch the permission array and return
 * true. Each launched request overwrites actionResult, so only the latest caller's callback is
 * kept. The camera check differs by running the callback at once when it asks nothing.
 */
package com.dorreto.rooleconnect.common.services

import android.Manifest
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import com.dorreto.rooleconnect.common.base.interfaces.services.IPermissionsService
import com.dorreto.rooleconnect.common.base.interfaces.services.IDorretoStatusService
import com.dorreto.rooleconnect.common.base.interfaces.services.PermissionStatus
import com.dorreto.rooleconnect.common.base.interfaces.services.PermissionType
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.Service

class PermissionsService: IPermissionsService {

    /**
     * This must be assigned from outside before any request can launch; while it is null every
     * check returns false without asking.
     */
    override var resultLauncher: ActivityResultLauncher<Array<String>>? = null

    /**
     * Holds the callback of the most recently launched request and starts as a no-op; nothing in
     * this class invokes it.
     */
    override var actionResult: (Map<String, Boolean>) -> Unit = { _ -> }

    // Resolved from the IoC container on every access
    private val dorretoStatusService: IDorretoStatusService
        get() {
            val service = Service("", IDorretoStatusService::class)
            // A missing registration throws IllegalStateException instead of yielding null, so any
            // permission check fails loudly when the status service is absent.
            val instance = IoC.getInstance(service)
                ?: throw IllegalStateException(
                    "${service.instance}${if (service.named.isNotBlank()) " named ${service.named}" else ""} is not registered in the IoC container"
                )
            // The unchecked cast throws ClassCastException if the registered value is not an
            // IDorretoStatusService.
            return instance.value as IDorretoStatusService
        }

    /**
     * This applies only on Android 10 (Q) and later, and only NOT_VALID triggers a request, so a
     * DENIED status returns false without asking again.
     */
    override fun checkAndAskIfNecessaryActivityPermission(action: (Map<String, Boolean>) -> Unit): Boolean {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
            dorretoStatusService.getPermissionStatus(PermissionType.ACTIVITY) == PermissionStatus.NOT_VALID &&
            resultLauncher != null) {
            actionResult = action
            resultLauncher?.launch(arrayOf(Manifest.permission.ACTIVITY_RECOGNITION))
            return true
        }

        return false
    }

    /**
     * Scan, connect and advertise are asked together on Android 12 (S) and later, but only scan is
     * consulted: with scan granted and connect missing, it returns false and asks nothing.
     */
    override fun askIfNecessaryBluetoothPermission(action: (Map<String, Boolean>) -> Unit): Boolean {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            !dorretoStatusService.hasBluetoothScanPermission() &&
            resultLauncher != null) {
            actionResult = action
            resultLauncher?.launch(
                arrayOf(Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_ADVERTISE))
            return true
        }

        return false
    }

    /**
     * Uses the same condition and request as askIfNecessaryBluetoothPermission, returning true
     * only when the launch happened.
     */
    override fun checkAndAskIfNecessaryBluetoothPermission(action: (Map<String, Boolean>) -> Unit): Boolean {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            !dorretoStatusService.hasBluetoothScanPermission() &&
            resultLauncher != null) {
            actionResult = action
            resultLauncher?.launch(
                arrayOf(
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_ADVERTISE
                )
            )
            return true
        }

        return false
    }

    /**
     * Background location is requested on its own; below Android 10 (Q) the condition fails, so
     * the method returns false.
     */
    override fun checkAndAskIfNecessaryLocationBackgroundPermission(action: (Map<String, Boolean>) -> Unit): Boolean {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
            !dorretoStatusService.hasBackgroundLocationApproved() &&
            resultLauncher != null) {
            actionResult = action
            resultLauncher?.launch(arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION))
            return true
        }
        return false
    }

    /**
     * There is no API-level guard here, so fine and coarse location are asked together on any
     * version whenever the status is NOT_VALID.
     */
    override fun checkAndAskIfNecessaryLocationPermission(action: (Map<String, Boolean>) -> Unit): Boolean {
        if(dorretoStatusService.getPermissionStatus(PermissionType.LOCATION) == PermissionStatus.NOT_VALID &&
            resultLauncher != null) {
            actionResult = action
            resultLauncher?.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
            return true
        }

        return false
    }

    override fun checkAndAskIfNecessaryPostNotificationPermission(action: (Map<String, Boolean>) -> Unit): Boolean {
        // Unlike the other checks, a DENIED status also launches the request again, on Android 13
        // (TIRAMISU) and later.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            (dorretoStatusService.getPermissionStatus(PermissionType.NOTIFICATION) == PermissionStatus.NOT_VALID ||
                    dorretoStatusService.getPermissionStatus(PermissionType.NOTIFICATION) == PermissionStatus.DENIED)&&
            resultLauncher != null) {
            actionResult = action
            resultLauncher?.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
            return true
        }

        return false
    }
    /**
     * True means the request was launched and the callback now waits in actionResult instead of
     * running here.
     */
    override fun checkAndAskIfNecessaryCameraPermission(action: (Map<String, Boolean>) -> Unit): Boolean {
        return if(dorretoStatusService.getPermissionStatus(PermissionType.CAMERA) ==
            PermissionStatus.NOT_VALID &&
            resultLauncher != null) {
            actionResult = action
            resultLauncher?.launch(arrayOf(Manifest.permission.CAMERA))
            true
        } else {
            // When no request is launched the callback still runs at once with CAMERA mapped to
            // whether the permission is already VALID.
            action.invoke(mapOf(Manifest.permission.CAMERA to checkIfPermissionGranted(PermissionType.CAMERA)))
            false
        }
    }

    override fun checkIfPermissionGranted(permissionType: PermissionType): Boolean {
        // Any status other than VALID counts as not granted.
        return dorretoStatusService.getPermissionStatus(permissionType) == PermissionStatus.VALID
    }

    override fun checkIfPermissionDenied(permissionType: PermissionType): Boolean {
        // True only for DENIED, so a NOT_VALID status gives false both here and in
        // checkIfPermissionGranted.
        return dorretoStatusService.getPermissionStatus(permissionType) == PermissionStatus.DENIED
    }
}
