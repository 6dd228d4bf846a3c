package com.dorreto.rooleconnect.common.services

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.PowerManager

import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.dorreto.rooleconnect.common.base.interfaces.services.IActivitiesResultService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.IDorretoStatusService
import com.dorreto.rooleconnect.common.base.interfaces.services.PermissionStatus
import com.dorreto.rooleconnect.common.base.interfaces.services.PermissionType
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.DorretoLogger
import com.dorreto.rooleconnect.common.utils.Service

/**
 * Implementation of IDorretoStatusService for managing device system capabilities and statuses.
 *
 * This service provides comprehensive information about device hardware availability, 
 * permission statuses, and system capabilities that the application relies on
 * for proper functionality.
 *
 * Key responsibilities include:
 * - Checking permission statuses (location, notification, bluetooth, etc.)
 * - Detecting hardware sensor availability and activation states
 * - Monitoring network connectivity status
 * - Managing battery optimization settings
 * - Validating critical services like Google Play Services
 *
 * @property applicationContext The Android application context for accessing system services
 */
internal class DorretoStatusService(private val applicationContext: Context) : IDorretoStatusService {

    // Resolved from the IoC container on each access
    private val activitiesResultService: IActivitiesResultService
        get() {
            // An empty name selects the unnamed registration, so the error message then carries
            // only the type.
            val service = Service("", IActivitiesResultService::class)
            val instance = IoC.getInstance(service)
                ?: throw IllegalStateException(
                    "${service.instance}${if (service.named.isNotBlank()) " named ${service.named}" else ""} is not registered in the IoC container"
                )
            // The cast fails with ClassCastException if the registered value is not an
            // IActivitiesResultService.
            return instance.value as IActivitiesResultService
        }

    // Resolved from the IoC container on each access
    private val navigationService: INavigationService
        get() {
            // Looked up on every access instead of cached, so a registration replaced at runtime
            // is always the one used.
            val service = Service("", INavigationService::class)
            val instance = IoC.getInstance(service)
                ?: throw IllegalStateException(
                    "${service.instance}${if (service.named.isNotBlank()) " named ${service.named}" else ""} is not registered in the IoC container"
                )
            return instance.value as INavigationService
        }

    /**
     * Prompts the user to disable battery optimization for the app
     * Only shows the prompt if optimization is currently enabled
     *
     * @param activitiesRequest Launcher for handling the battery optimization result
     */
    override fun askBatteryOptimization(activitiesRequest: ActivityResultLauncher<Intent>) {
        // NOT_VALID means the system is still optimizing this app; when it is already ignored, no
        // screen opens.
        if (getBatteryOptimizationsStatus() == PermissionStatus.NOT_VALID) {
            // Lint flags this settings action as restricted to some app categories; the
            // suppression keeps the request in place.
            @SuppressLint("BatteryLife")
            val request = Intent().apply {
                action = android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                // The system settings screen expects the target as a "package:" URI holding this
                // app's package name.
                data = Uri.parse("package:${this@DorretoStatusService.applicationContext.packageName}")
            }
            navigationService.navigateToIntentForResult(request, activitiesRequest)
        }
    }

    /**
     * Checks if Google Play Services is properly installed and up to date
     * If not available, prompts the user with an appropriate error dialog
     */
    override fun checkGooglePlayServices() {
        val instance = GoogleApiAvailability.getInstance()
        val status = instance.isGooglePlayServicesAvailable(applicationContext)

        // Both resolvable and unresolvable error codes map to NOT_VALID, so the dialog is shown
        // for either kind.
        if (getGooglePlayServiceStatus(instance, status) == PermissionStatus.NOT_VALID) {
            // An empty result action is set before the dialog opens, so a result from an earlier
            // action cannot fire when the dialog closes.
            activitiesResultService.actionResult = {}

            navigationService.navigateToGoogleApiErrorDialog(instance, status)
        }
    }

    /**
     * Determines the status of a specific permission type
     *
     * @param permissionType The permission type to check
     * @return Current status of the requested permission
     */
    override fun getPermissionStatus(permissionType: PermissionType): PermissionStatus {
        return when (permissionType) {
            PermissionType.NOTIFICATION -> getNotificationStatus()
            PermissionType.ACTIVITY -> getActivityStatus()
            PermissionType.AUTO_RESET -> getAutoResetStatus()
            PermissionType.CAMERA -> getCameraStatus()
            PermissionType.BLUETOOTH -> getBluetoothStatus()
            // NEARBY is not checked at all and always reports NOT_VALID.
            PermissionType.NEARBY -> PermissionStatus.NOT_VALID
            PermissionType.LOCATION -> getLocationStatus()
        }
    }

    /**
     * Checks if Bluetooth scanning and connection permissions are granted
     *
     * @return True if required Bluetooth permissions are granted
     */
    override fun hasBluetoothScanPermission(): Boolean {
        // Before Android 12 these runtime permissions do not exist, so older devices always return
        // true.
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            val hasBluetoothScan = ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.BLUETOOTH_SCAN
            ) == PackageManager.PERMISSION_GRANTED
            val hasBluetoothConnect =
                ContextCompat.checkSelfPermission(
                    applicationContext,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) == PackageManager.PERMISSION_GRANTED
            // Scanning alone is not enough; both scan and connect must be granted.
            hasBluetoothScan && hasBluetoothConnect
        } else true
    }

    /**
     * Checks if the app has fine location permission
     *
     * @return True if fine location permission is granted
     */
    override fun hasFineLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Checks if the app has storage write permissions
     * Handles differences between Android versions
     *
     * @return True if storage permissions are granted
     */
    override fun hasStoragePermission(): Boolean {
        // All three must hold: write and read everywhere, plus manage-storage from Android 11 (R)
        // on.
        return ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED && (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.R || android.os.Environment.isExternalStorageManager()) && ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Checks if the app has storage read permissions
     *
     * @return True if storage read permissions are granted
     */
    override fun hasReadPermission(): Boolean {
        // Unlike hasStoragePermission, write access is not required here; manage-storage applies
        // from Android 11 (R) on.
        return ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED && (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.R || android.os.Environment.isExternalStorageManager())
    }

    /**
     * Checks if the app has coarse location permission
     *
     * @return True if coarse location permission is granted
     */
    override fun hasCoarseLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Checks if notification posting permission is granted
     * Only required on Android 13 (TIRAMISU) and above
     *
     * @return True if notification permission is granted
     */
    override fun hasPostNotificationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Checks if notification posting permission is explicitly denied
     * Only relevant on Android 13 (TIRAMISU) and above
     *
     * @return True if notification permission is denied
     */
    override fun hasPostNotificationDenied(): Boolean {
        // Not the plain negation of hasPostNotificationPermission: getNotificationStatus uses it
        // to pick DENIED over NOT_VALID.
        return ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_DENIED
    }

    /**
     * Checks if background location permission is granted
     * Only required on Android 10 (Q) and above
     *
     * @return True if background location permission is granted
     */
    override fun hasBackgroundLocationApproved(): Boolean {
        return ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Checks if background location permission is explicitly denied
     * Only relevant on Android 10 (Q) and above
     *
     * @return True if background location permission is denied
     */
    override fun hasBackgroundLocationDenied(): Boolean {
        return ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        ) == PackageManager.PERMISSION_DENIED
    }

    /**
     * Checks if the app is allowed to start foreground services from background
     *
     * @return True if background foreground service start is denied
     */
    @SuppressLint("InlinedApi")
    override fun hasBackgroundDenied(): Boolean {
        // Given as a raw string so it still compiles where no Manifest constant exists; true means
        // denied, not allowed.
        return ContextCompat.checkSelfPermission(
            applicationContext,
            "android.permission.START_FOREGROUND_SERVICES_FROM_BACKGROUND"
        ) == PackageManager.PERMISSION_DENIED
    }

    /**
     * Checks if a specific sensor type is both available on the device and currently enabled
     *
     * @param sensorType The type of sensor to check
     * @return True if the sensor is available and currently enabled
     */
    override fun isSensorActivated(sensorType: DorretoSensorType): Boolean {
        return when (sensorType) {
            // A device with no Bluetooth adapter returns null here and reports not activated.
            DorretoSensorType.BLUETOOTH -> {
                ((applicationContext.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter?.isEnabled
                    ?: false)
            }

            // GPS counts only when its provider is on and location runs in high accuracy mode.
            DorretoSensorType.GPS -> {
                (applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager?)?.isProviderEnabled(
                    LocationManager.GPS_PROVIDER
                ) == true && isLocationSensorHighAccuracy()
            }
        }
    }

    /**
     * Checks if the device has a working internet connection by examining network capabilities
     *
     * @return True if the device has cellular, wifi, or ethernet connectivity
     */
    override fun isOnline(): Boolean {
        val connectivityManager =
            applicationContext.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        val nw = connectivityManager.activeNetwork ?: return false
        val actNw = connectivityManager.getNetworkCapabilities(nw) ?: return false
        // Only cellular, Wi-Fi and ethernet count; any other transport, such as VPN-only or
        // Bluetooth, reports offline.
        return when {
            actNw.hasTransport(android.net.NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            actNw.hasTransport(android.net.NetworkCapabilities.TRANSPORT_WIFI) -> true
            actNw.hasTransport(android.net.NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }

    /**
     * Determines if battery optimization is enabled for the app
     *
     * @return True if battery optimization is active for the app
     */
    override fun needBatteryOptimization(): Boolean {
        return getBatteryOptimizationsStatus() == PermissionStatus.NOT_VALID
    }

    /**
     * Retrieves the current location permission status
     *
     * @return PermissionStatus indicating if location permissions are properly granted
     */
    private fun getLocationStatus(): PermissionStatus {
        // Fine location is needed on every version; from Android 10 (Q) background location is
        // needed as well.
        return if (
            !hasFineLocationPermission()
        ) PermissionStatus.NOT_VALID
        else if (
            android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q &&
            !hasBackgroundLocationApproved()
        ) {
            PermissionStatus.NOT_VALID
        } else {
            PermissionStatus.VALID
        }
    }

    /**
     * Retrieves the current activity recognition permission status
     * Only relevant on Android 10 (Q) and above
     *
     * @return PermissionStatus for activity recognition
     */
    private fun getActivityStatus(): PermissionStatus {
        // Before Android 10 activity recognition needs no runtime grant, so it is always VALID
        // there.
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            val status = ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.ACTIVITY_RECOGNITION
            )
            if (status == PackageManager.PERMISSION_GRANTED) PermissionStatus.VALID
            else PermissionStatus.NOT_VALID
        } else PermissionStatus.VALID
    }

    /**
     * Retrieves the current Bluetooth permission status
     * Only relevant on Android 12 (S) and above
     *
     * @return PermissionStatus for Bluetooth
     */
    private fun getBluetoothStatus(): PermissionStatus {
        // Both connect and scan must be granted; before Android 12 this is always VALID.
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            val statusConnect = ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.BLUETOOTH_CONNECT
            )
            val statusScan = ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.BLUETOOTH_SCAN
            )
            if (statusConnect == PackageManager.PERMISSION_GRANTED && statusScan == PackageManager.PERMISSION_GRANTED) PermissionStatus.VALID
            else PermissionStatus.NOT_VALID
        } else PermissionStatus.VALID
    }

    /**
     * Retrieves the current camera permission status
     *
     * @return PermissionStatus for camera access
     */
    private fun getCameraStatus(): PermissionStatus {
        val status = ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.CAMERA)
        return if (status == PackageManager.PERMISSION_GRANTED) PermissionStatus.VALID
        else PermissionStatus.NOT_VALID
    }

    /**
     * Retrieves the current auto-reset permission status
     * Only relevant on Android 11 (R) and above
     *
     * @return PermissionStatus for auto-reset functionality
     */
    private fun getAutoResetStatus(): PermissionStatus {
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            // VALID only when the system has exempted the app from revoking permissions of unused
            // apps.
            if (applicationContext.packageManager.isAutoRevokeWhitelisted) {
                PermissionStatus.VALID
            } else {
                PermissionStatus.NOT_VALID
            }
        } else PermissionStatus.VALID
    }

    /**
     * Retrieves the current battery optimization status
     *
     * @return PermissionStatus indicating if battery optimization is disabled
     */
    private fun getBatteryOptimizationsStatus(): PermissionStatus {
        val pm = applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager
        // VALID means the app already ignores battery optimizations.
        return if (pm.isIgnoringBatteryOptimizations(applicationContext.packageName)) {
            PermissionStatus.VALID
        } else PermissionStatus.NOT_VALID
    }

    /**
     * Retrieves the current Google Play Services status
     *
     * @param instance GoogleApiAvailability instance
     * @param status Current Google Play Services status code
     * @return PermissionStatus representing Google Play Services status
     */
    private fun getGooglePlayServiceStatus(
        instance: GoogleApiAvailability,
        status: Int
    ): PermissionStatus {
        return if (status == ConnectionResult.SUCCESS) {
            PermissionStatus.VALID
        } else if (instance.isUserResolvableError(status)) {
            PermissionStatus.NOT_VALID
        } else PermissionStatus.NOT_VALID
    }

    /**
     * Retrieves the current notification permission status
     *
     * @return PermissionStatus for posting notifications
     */
    override fun getNotificationStatus(): PermissionStatus {
        // From Android 13 the runtime permission is checked; older versions rely on the app-level
        // notification switch, which never yields DENIED.
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            when {
                hasPostNotificationPermission() -> PermissionStatus.VALID
                hasPostNotificationDenied() -> PermissionStatus.DENIED
                else -> PermissionStatus.NOT_VALID
            }
        } else {
            if (NotificationManagerCompat.from(applicationContext).areNotificationsEnabled()) {
                PermissionStatus.VALID
            } else PermissionStatus.NOT_VALID
        }
    }

    /**
     * Checks if GPS is currently enabled in device settings
     *
     * @return True if GPS is enabled
     */
    private fun isGpsActivated(): Boolean {
        val locationManager =
            applicationContext.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
        return locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)
    }

    /**
     * Determines if location sensors are set to high accuracy mode
     * Handles differences between Android versions when checking
     *
     * @return True if location is enabled with high accuracy
     */
    private fun isLocationSensorHighAccuracy(): Boolean {
        try {
            // From Android 9 (P) the master location switch and the GPS provider must both be on.
            return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                val locationManager =
                    applicationContext.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager?
                isGpsActivated() && (locationManager?.isLocationEnabled ?: false)
            } else {
                // Earlier versions read the location mode setting, which throws
                // SettingNotFoundException when absent; that case is caught below.
                @Suppress("DEPRECATION")
                val locationMode = android.provider.Settings.Secure.getInt(
                    applicationContext.contentResolver,
                    android.provider.Settings.Secure.LOCATION_MODE
                )
                isGpsActivated() && locationMode == android.provider.Settings.Secure.LOCATION_MODE_HIGH_ACCURACY
            }
        } catch (e: android.provider.Settings.SettingNotFoundException) {
            DorretoLogger.log("DiagnosticHelper", "Could not retrieve location accuracy level")
            // A missing setting is treated as not high accuracy, so GPS then reports not
            // activated.
            return false
        }
    }
}
