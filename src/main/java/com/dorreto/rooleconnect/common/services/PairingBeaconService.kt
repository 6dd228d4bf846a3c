/*
 * Works out which setup steps (permissions, sensors, beacon pairing and account settings) are
 * still missing for four flows: ecodriving, pairing, scanner/geolocation and "all". Each flow has
 * a method that returns the full ordered list of unmet steps and a method that returns only the
 * first one. The next-step methods also apply the mutable skip and battery flags below, so a
 * next-step result can differ from the first item of the matching list. The attention checks and
 * getNextTuto are built on top of the next-step methods. registerPermissionsState sends a snapshot
 * of the same checks in a background coroutine, guarded by a flag so only one send runs at a time.
 */
package com.dorreto.rooleconnect.common.services

import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import com.dorreto.rooleconnect.common.base.interfaces.repository.IAppRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.ISettingsRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IBeaconService
import com.dorreto.rooleconnect.common.base.interfaces.services.IBluetoothService
import com.dorreto.rooleconnect.common.base.interfaces.services.IDeviceService
import com.dorreto.rooleconnect.common.base.interfaces.services.IMelneBexService
import com.dorreto.rooleconnect.common.base.interfaces.services.IPairingBeaconService
import com.dorreto.rooleconnect.common.base.interfaces.services.IDorretoStatusService
import com.dorreto.rooleconnect.common.base.interfaces.services.PermissionStatus
import com.dorreto.rooleconnect.common.base.interfaces.services.PermissionType
import com.dorreto.rooleconnect.common.data.models.app.TutoType
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.LogPermissions
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.DorretoLogger
import com.dorreto.rooleconnect.common.utils.Service
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds no cached collaborators; all state is the public flags plus the in-flight guard for
 * permission logging.
 */
class PairingBeaconService : IPairingBeaconService{
    /**
     * Read only by getNextEcodrivingStep and getNextAllStep, and only together with
     * testingBatteryOptimization. With the defaults (true and false) those methods never return
     * ASK_DISABLE_BATTERY_OPTIMIZATION, although the list methods still include it.
     */
    override var needBatteryOptimization: Boolean = true
    /**
     * When true, the ecodriving, scanner and "all" next-step methods pass over
     * ASK_DISABLE_AUTO_SUPPRESS_PERMISSION; the list methods ignore this flag.
     */
    override var skipAutoSuppressPermission: Boolean = false
    override var askingBatteryOptimization: Boolean = false
    override var testingBatteryOptimization: Boolean = false

    /**
     * Each of these getters calls service() on every read, so a missing registration throws
     * IllegalStateException at first use, not when the class is built.
     */
    private val bluetoothService: IBluetoothService
        get() = service<IBluetoothService>()

    private val contractsRepository: IContractsRepository
        get() = service<IContractsRepository>()

    private val driveService: IMelneBexService
        get() = service<IMelneBexService>()

    private val dorretoStatusService: IDorretoStatusService
        get() = service<IDorretoStatusService>()

    private val appRepository: IAppRepository
        get() = service<IAppRepository>()

    private val settingsRepository: ISettingsRepository
        get() = service<ISettingsRepository>()

    private val beaconService: IBeaconService
        get() = service<IBeaconService>()

    private val deviceService: IDeviceService
        get() = service<IDeviceService>()

    /**
     * Set before the logging coroutine starts and cleared when it ends, so overlapping
     * registerPermissionsState calls are dropped rather than queued.
     */
    private var isRegisteringPermissions = false

    // Looks the service up in the IoC container on every access
    private inline fun <reified T : Any> service(): T {
        // The name is always empty here, so the error message below never gets the " named ..."
        // suffix.
        val key = Service("", T::class)
        val instance = IoC.getInstance(key)
            ?: throw IllegalStateException(
                "${key.instance}${if (key.named.isNotBlank()) " named ${key.named}" else ""} is not registered in the IoC container"
            )
        // T is reified, so this cast is checked and throws ClassCastException if the container
        // holds a different type under this key.
        return instance.value as T
    }

    /**
     * Play Services are checked before pairing starts on driveService, in that order.
     */
    override fun askPairing() {
        dorretoStatusService.checkGooglePlayServices()
        driveService.initializeMelneBexPairing()
    }

    override fun askBatteryOptimization(activitiesRequest: ActivityResultLauncher<Intent>) {
        dorretoStatusService.askBatteryOptimization(activitiesRequest)
    }

    /**
     * Checks run in a fixed order and every unmet one is appended, so the list is never empty:
     * with everything granted, a paired beacon and ecodriving on, the result is just
     * [FINISH_ECODRIVING].
     */
    override suspend fun getEcodrivingSteps(): ArrayList<PairingSteps> {
        val res = ArrayList<PairingSteps>()
        DorretoLogger.log("DorretoLog Permissions", "getPairingStep")

        if (!checkActivityPermission())
            res.add(PairingSteps.ASK_ACTIVITY_PERMISSION)
        // Scan permission is only checked from Android 12 (S) on; on older devices this step is
        // not offered.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!dorretoStatusService.hasBluetoothScanPermission())
                res.add(PairingSteps.ASK_BLUETOOTH_SCAN)
        }
        if (!dorretoStatusService.isSensorActivated(DorretoSensorType.BLUETOOTH))
            res.add(PairingSteps.ASK_BLUETOOTH_ACTIVATION)
        if (!dorretoStatusService.hasFineLocationPermission())
            res.add(PairingSteps.ASK_LOCATION_PERMISSION)
        // Background location is only checked from Android 10 (Q) on.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!dorretoStatusService.hasBackgroundLocationApproved())
                res.add(PairingSteps.ASK_LOCATION_BACKGROUND_PERMISSION)
        }
        if (!checkPositionActivated())
            res.add(PairingSteps.ASK_GPS_ACTIVATION)

        // No contract or no vehicle means no pairing step. A vehicle whose beacon is null or has
        // no pairingDate adds ASK_PAIRING.
        val vehicle = contractsRepository.getCurrentContract()?.vehicle
        if(vehicle != null && vehicle.beaconDorreto?.pairingDate == null)
            res.add(PairingSteps.ASK_PAIRING)
        // Unlike getNextEcodrivingStep, these two steps are added whatever the skip and battery
        // flags say.
        if (!checkAutoSuppressStatus())
            res.add(PairingSteps.ASK_DISABLE_AUTO_SUPPRESS_PERMISSION)
        if (!checkBatteryOptimization())
            res.add(PairingSteps.ASK_DISABLE_BATTERY_OPTIMIZATION)
        val settings = settingsRepository.getAccountSettings();
        // Missing account settings count as ecodriving not activated.
        if (settings == null || !settings.isEcoDrivingActivated)
            res.add(
                PairingSteps.ACTIVATE_ECODRIVING
            )
        res.add(PairingSteps.FINISH_ECODRIVING)

        return res
    }

    /**
     * Same checks and order as getEcodrivingSteps, but returns at the first failure. Example: with
     * only battery optimization pending and default flags, the list is
     * [ASK_DISABLE_BATTERY_OPTIMIZATION, FINISH_ECODRIVING], but this returns FINISH_ECODRIVING.
     */
    override suspend fun getNextEcodrivingStep(): PairingSteps {
        DorretoLogger.log("DorretoLog Permissions", "getPairingStep")

        if (!checkActivityPermission())
            return PairingSteps.ASK_ACTIVITY_PERMISSION
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!dorretoStatusService.hasBluetoothScanPermission())
                return PairingSteps.ASK_BLUETOOTH_SCAN
        }
        if (!dorretoStatusService.isSensorActivated(DorretoSensorType.BLUETOOTH))
            return PairingSteps.ASK_BLUETOOTH_ACTIVATION
        if (!dorretoStatusService.hasFineLocationPermission())
            return PairingSteps.ASK_LOCATION_PERMISSION
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!dorretoStatusService.hasBackgroundLocationApproved())
                return PairingSteps.ASK_LOCATION_BACKGROUND_PERMISSION
        }
        if (!checkPositionActivated())
            return PairingSteps.ASK_GPS_ACTIVATION

        val vehicle = contractsRepository.getCurrentContract()?.vehicle
        if(vehicle != null && vehicle.beaconDorreto?.pairingDate == null)
            return PairingSteps.ASK_PAIRING
        if (!checkAutoSuppressStatus() && !skipAutoSuppressPermission)
            return PairingSteps.ASK_DISABLE_AUTO_SUPPRESS_PERMISSION
        // All three conditions must hold, so both needBatteryOptimization and
        // testingBatteryOptimization must be true for this step to be returned.
        if (!checkBatteryOptimization()&&needBatteryOptimization&&testingBatteryOptimization)
            return PairingSteps.ASK_DISABLE_BATTERY_OPTIMIZATION
        val settings = settingsRepository.getAccountSettings()
        if (settings == null || !settings.isEcoDrivingActivated)
            return PairingSteps.ACTIVATE_ECODRIVING
        return PairingSteps.FINISH_ECODRIVING
    }

    /**
     * Pairing needs fewer checks: from S on it needs scan permission, Bluetooth on and fine
     * location; below S it needs only Bluetooth on. Activity, background location and GPS are not
     * checked.
     */
    override suspend fun getPairingSteps(): ArrayList<PairingSteps> {
        val res = ArrayList<PairingSteps>()
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!dorretoStatusService.hasBluetoothScanPermission())
                res.add(PairingSteps.ASK_BLUETOOTH_SCAN)
            if (!dorretoStatusService.isSensorActivated(DorretoSensorType.BLUETOOTH))
                res.add(PairingSteps.ASK_BLUETOOTH_ACTIVATION)
            if (!dorretoStatusService.hasFineLocationPermission())
                res.add(PairingSteps.ASK_LOCATION_PERMISSION)
        }
        else{
            if (!dorretoStatusService.isSensorActivated(DorretoSensorType.BLUETOOTH))
                res.add(PairingSteps.ASK_BLUETOOTH_ACTIVATION)
        }
        val vehicle = contractsRepository.getCurrentContract()?.vehicle
        if (vehicle != null && vehicle.beaconDorreto?.pairingDate == null)
            res.add(PairingSteps.ASK_PAIRING)
        val settings = settingsRepository.getAccountSettings();
        // This flow is keyed on isPairingActivated, not isEcoDrivingActivated; null settings count
        // as not activated.
        if (settings == null || !settings.isPairingActivated)
            res.add(
                PairingSteps.ACTIVATE_PAIRING
            )
        res.add(PairingSteps.FINISH_PAIRING)

        return res
    }

    /**
     * Once pairing is activated this returns FINISH_PAIRING before any permission check, so it can
     * report finished while getPairingSteps still lists permission steps.
     */
    override suspend fun getNextPairingStep(): PairingSteps {
        val settings = settingsRepository.getAccountSettings()
        if (settings != null && settings.isPairingActivated)
            return PairingSteps.FINISH_PAIRING

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!dorretoStatusService.hasBluetoothScanPermission())
                return PairingSteps.ASK_BLUETOOTH_SCAN
            if (!dorretoStatusService.isSensorActivated(DorretoSensorType.BLUETOOTH))
                return PairingSteps.ASK_BLUETOOTH_ACTIVATION
            if (!dorretoStatusService.hasFineLocationPermission())
                return PairingSteps.ASK_LOCATION_PERMISSION
        }
        // From S on the same check already passed above, so in effect this decides the step only
        // on older devices.
        if (!dorretoStatusService.isSensorActivated(DorretoSensorType.BLUETOOTH))
            return PairingSteps.ASK_BLUETOOTH_ACTIVATION

        val vehicle = contractsRepository.getCurrentContract()?.vehicle
        if (vehicle != null && vehicle.beaconDorreto?.pairingDate == null)
            return PairingSteps.ASK_PAIRING

        // Settings are read again; reaching here means the first read was null or not activated,
        // so the result is normally ACTIVATE_PAIRING.
        val currentSettings = settingsRepository.getAccountSettings()
        if (currentSettings == null || !currentSettings.isPairingActivated)
            return PairingSteps.ACTIVATE_PAIRING
        return PairingSteps.FINISH_PAIRING
    }

    /**
     * Scanner flow: no activity, GPS, pairing or battery checks. When community geolocation is
     * off, both CGU and ACTIVATE_GEOLOC are added, in that order.
     */
    override suspend fun getScannerSteps(): ArrayList<PairingSteps> {
        val res = ArrayList<PairingSteps>()
        DorretoLogger.log("DorretoLog Permissions", "getPairingStep")
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!dorretoStatusService.hasBluetoothScanPermission())
                res.add(PairingSteps.ASK_BLUETOOTH_SCAN)
        }
        if (!dorretoStatusService.isSensorActivated(DorretoSensorType.BLUETOOTH))
            res.add(PairingSteps.ASK_BLUETOOTH_ACTIVATION)
        if (!dorretoStatusService.hasFineLocationPermission())
            res.add(PairingSteps.ASK_LOCATION_PERMISSION)
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!dorretoStatusService.hasBackgroundLocationApproved())
                res.add(PairingSteps.ASK_LOCATION_BACKGROUND_PERMISSION)
        }
        if (!checkAutoSuppressStatus())
            res.add(PairingSteps.ASK_DISABLE_AUTO_SUPPRESS_PERMISSION)
        val settings = settingsRepository.getAccountSettings()
        if (settings == null || !settings.isCommunityGeoLocActivated){
            res.add(PairingSteps.CGU)
            res.add(PairingSteps.ACTIVATE_GEOLOC)
        }
        res.add(PairingSteps.FINISH_GEOLOC)
        return res
    }

    /**
     * Never returns ACTIVATE_GEOLOC: when geolocation is not activated, or settings are null, the
     * next step is CGU.
     */
    override suspend fun getNextScannerStep(): PairingSteps {
        DorretoLogger.log("DorretoLog Permissions", "getPairingStep")
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!dorretoStatusService.hasBluetoothScanPermission())
                return PairingSteps.ASK_BLUETOOTH_SCAN
        }
        if (!dorretoStatusService.isSensorActivated(DorretoSensorType.BLUETOOTH))
            return PairingSteps.ASK_BLUETOOTH_ACTIVATION
        if (!dorretoStatusService.hasFineLocationPermission())
            return PairingSteps.ASK_LOCATION_PERMISSION
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!dorretoStatusService.hasBackgroundLocationApproved())
                return PairingSteps.ASK_LOCATION_BACKGROUND_PERMISSION
        }
        // The skip flag lets the scanner flow move past auto-suppress to the settings check.
        if (!checkAutoSuppressStatus()&&!skipAutoSuppressPermission)
            return PairingSteps.ASK_DISABLE_AUTO_SUPPRESS_PERMISSION

        val settings = settingsRepository.getAccountSettings()
        if (settings != null && settings.isCommunityGeoLocActivated)
            return PairingSteps.FINISH_GEOLOC
        return PairingSteps.CGU
    }

    /**
     * Same checks as getEcodrivingSteps, but always ends with ACTIVATE_ALL and FINISH_ALL without
     * looking at account settings.
     */
    override suspend fun getAllSteps(): ArrayList<PairingSteps> {
        val res = ArrayList<PairingSteps>()
        DorretoLogger.log("DorretoLog Permissions", "getPairingStep")

        if (!checkActivityPermission())
            res.add(PairingSteps.ASK_ACTIVITY_PERMISSION)
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!dorretoStatusService.hasBluetoothScanPermission())
                res.add(PairingSteps.ASK_BLUETOOTH_SCAN)
        }
        if (!dorretoStatusService.isSensorActivated(DorretoSensorType.BLUETOOTH))
            res.add(PairingSteps.ASK_BLUETOOTH_ACTIVATION)
        if (!dorretoStatusService.hasFineLocationPermission())
            res.add(PairingSteps.ASK_LOCATION_PERMISSION)
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!dorretoStatusService.hasBackgroundLocationApproved())
                res.add(PairingSteps.ASK_LOCATION_BACKGROUND_PERMISSION)
        }
        if (!checkPositionActivated())
            res.add(PairingSteps.ASK_GPS_ACTIVATION)

        val vehicle = contractsRepository.getCurrentContract()?.vehicle
        if(vehicle != null && vehicle.beaconDorreto?.pairingDate == null)
            res.add(PairingSteps.ASK_PAIRING)
        if (!checkAutoSuppressStatus())
            res.add(PairingSteps.ASK_DISABLE_AUTO_SUPPRESS_PERMISSION)
        if (!checkBatteryOptimization())
            res.add(PairingSteps.ASK_DISABLE_BATTERY_OPTIMIZATION)
        res.add(PairingSteps.ACTIVATE_ALL)
        res.add(PairingSteps.FINISH_ALL)

        return res
    }

    /**
     * Fire-and-forget: the logging result is matched but every branch is empty, so the outcome
     * only clears the guard flag.
     */
    override fun registerPermissionsState(){
        if (!isRegisteringPermissions) {
            isRegisteringPermissions = true
            CoroutineScope(Dispatchers.IO).launch {
                // The permission snapshot is taken inside the coroutine on the IO dispatcher, not
                // at the moment of the call.
                when (appRepository.logPermissionsToBff(
                    getPermissionsState(),
                    deviceService.deviceId
                )) {
                    is ResultWrapper.GenericError -> {
                    }
                    ResultWrapper.NetworkError -> {
                    }
                    is ResultWrapper.Success -> {
                    }
                }
                isRegisteringPermissions = false
            }
        }
    }

    /**
     * Mirrors getNextEcodrivingStep, including the skip and battery flags. It ends in ACTIVATE_ALL
     * while ecodriving is off or settings are null, otherwise FINISH_ALL.
     */
    override suspend fun getNextAllStep(): PairingSteps {
        DorretoLogger.log("DorretoLog Permissions", "getPairingStep")
        if (!checkActivityPermission())
            return PairingSteps.ASK_ACTIVITY_PERMISSION
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!dorretoStatusService.hasBluetoothScanPermission())
                return PairingSteps.ASK_BLUETOOTH_SCAN
        }
        if (!dorretoStatusService.isSensorActivated(DorretoSensorType.BLUETOOTH))
            return PairingSteps.ASK_BLUETOOTH_ACTIVATION
        if (!dorretoStatusService.hasFineLocationPermission())
            return PairingSteps.ASK_LOCATION_PERMISSION
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!dorretoStatusService.hasBackgroundLocationApproved())
                return PairingSteps.ASK_LOCATION_BACKGROUND_PERMISSION
        }
        if (!checkPositionActivated())
            return PairingSteps.ASK_GPS_ACTIVATION

        val vehicle = contractsRepository.getCurrentContract()?.vehicle
        if(vehicle != null && vehicle.beaconDorreto?.pairingDate == null)
            return PairingSteps.ASK_PAIRING
        if (!checkAutoSuppressStatus() && !skipAutoSuppressPermission)
            return PairingSteps.ASK_DISABLE_AUTO_SUPPRESS_PERMISSION
        if (!checkBatteryOptimization()&&needBatteryOptimization&&testingBatteryOptimization)
            return PairingSteps.ASK_DISABLE_BATTERY_OPTIMIZATION
        val settings = settingsRepository.getAccountSettings()
        if (settings == null || !settings.isEcoDrivingActivated)
            return PairingSteps.ACTIVATE_ALL
        return PairingSteps.FINISH_ALL
    }

    /**
     * Priority is beacon pairing, then ecodriving, then community protection; null when none needs
     * attention. Each check may run the full next-step chain again.
     */
    override suspend fun getNextTuto(): TutoType? {
        return if(needPairingAttention())
            TutoType.BeaconPairing
        else if(needAttention())
            TutoType.Ecodriving
        else if(needGeolocAttention())
            TutoType.CommunityProtection
        else
            null
    }

    /**
     * True only when all three checks are true; it stops at the first false.
     */
    override suspend fun needAttentionAllServices():Boolean{
        if(!needAttention())
            return false
        if(!needGeolocAttention())
            return false
        return needPairingAttention()
    }
    /**
     * False once the ecodriving flow is finished. Otherwise true only when the beacon is enabled
     * in settings, no beacon order is needed and the current contract has a beacon; null settings
     * or contract give false.
     */
    override suspend fun needAttention():Boolean{
        if(getNextEcodrivingStep()== PairingSteps.FINISH_ECODRIVING)
            return false
        return settingsRepository.getAccountSettings()?.isBeaconEnabled == true
                && !beaconService.needOrderBeacon() && contractsRepository.getCurrentContract()?.hasBeacon == true
    }

    override suspend fun needPairingAttention():Boolean{
        // Does not walk the pairing steps. Any value other than true for isPairingActivated,
        // including null settings, leads to the same beacon conditions as needAttention.
        return if(settingsRepository.getAccountSettings()?.isPairingActivated != true) {
            (settingsRepository.getAccountSettings()?.isBeaconEnabled == true
                    && !beaconService.needOrderBeacon() && contractsRepository.getCurrentContract()?.hasBeacon == true)
        }else
            false
    }

    /**
     * Unlike the other two checks, this is not gated on beacon state: any scanner step other than
     * FINISH_GEOLOC means attention is needed.
     */
    override suspend fun needGeolocAttention():Boolean{
        if(getNextScannerStep()== PairingSteps.FINISH_GEOLOC)
            return false
        return true

    }

    override fun stopPairing() {
        bluetoothService.stopDiscovery()
    }

    /**
     * Checks that do not apply to the OS version are reported as granted: Bluetooth scan below S,
     * background location below Q.
     */
    private fun getPermissionsState(): LogPermissions {
        return LogPermissions(
            activeMotionPermission = checkActivityPermission(),
            activeBluetoothPermission = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                dorretoStatusService.hasBluetoothScanPermission()
            } else {
                true
            },
            activeBluetooth = dorretoStatusService.isSensorActivated(DorretoSensorType.BLUETOOTH),
            activeLocationTrackingPermission = dorretoStatusService.hasFineLocationPermission(),
            activeBackgroundLocationPermission = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) dorretoStatusService.hasBackgroundLocationApproved() else true,
            activeBatteryOptimization = checkBatteryOptimization(),
            activeRemovePermissionsForNotUsingApp = checkAutoSuppressStatus(),
            activeGPS = dorretoStatusService.isSensorActivated(DorretoSensorType.GPS)
        )
    }

    /**
     * Only VALID passes; any other PermissionStatus counts as not granted and yields the
     * auto-suppress step.
     */
    private fun checkAutoSuppressStatus(): Boolean {
        return dorretoStatusService.getPermissionStatus(PermissionType.AUTO_RESET) == PermissionStatus.VALID
    }

    private fun checkActivityPermission(): Boolean {
        return dorretoStatusService.getPermissionStatus(PermissionType.ACTIVITY) == PermissionStatus.VALID
    }

    /**
     * Inverted so that, like the other check helpers, true means nothing needs to be asked.
     */
    private fun checkBatteryOptimization(): Boolean {
        return !dorretoStatusService.needBatteryOptimization()
    }

    /**
     * GPS is checked as a sensor being on, separate from the location permissions.
     */
    private fun checkPositionActivated(): Boolean {
        if (!dorretoStatusService.isSensorActivated(DorretoSensorType.GPS)) {
            return false
        }
        return true
    }
}
