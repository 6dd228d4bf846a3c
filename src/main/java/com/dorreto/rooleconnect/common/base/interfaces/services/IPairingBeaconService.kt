package com.dorreto.rooleconnect.common.base.interfaces.services

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.dorreto.rooleconnect.common.data.models.app.TutoType
import com.dorreto.rooleconnect.common.services.PairingSteps

/**
 * Pairing the car's beacon: the steps still to do, the permissions they need, and the scan.
 */
interface IPairingBeaconService {
    /**
     * These four flags are mutable state shared by every caller of this service.
     */
    var needBatteryOptimization: Boolean
    var skipAutoSuppressPermission: Boolean
    var askingBatteryOptimization: Boolean
    var testingBatteryOptimization: Boolean
    fun askPairing()
    /**
     * The answer comes back through the caller's launcher, which has to be registered with the
     * Activity Result API before its owner is started.
     */
    fun askBatteryOptimization(activitiesRequest: ActivityResultLauncher<Intent>)
    /**
     * Each step group comes as a full list and a "next step" getter, both suspending.
     */
    suspend fun getEcodrivingSteps(): ArrayList<PairingSteps>
    suspend fun getNextEcodrivingStep(): PairingSteps
    suspend fun getPairingSteps(): ArrayList<PairingSteps>
    suspend fun getNextPairingStep(): PairingSteps
    suspend fun getScannerSteps(): ArrayList<PairingSteps>
    suspend fun getNextScannerStep(): PairingSteps
    /**
     * The union of the step groups above, with getNextAllStep as its next step.
     */
    suspend fun getAllSteps(): ArrayList<PairingSteps>
    /**
     * Not suspending, unlike the step getters around it.
     */
    fun registerPermissionsState()
    suspend fun getNextAllStep(): PairingSteps
    /**
     * Nullable: no tutorial may be left to show.
     */
    suspend fun getNextTuto(): TutoType?
    suspend fun needAttentionAllServices():Boolean
    suspend fun needAttention():Boolean
    suspend fun needPairingAttention():Boolean
    suspend fun needGeolocAttention():Boolean
    fun stopPairing()
}
