package com.dorreto.rooleconnect.common.base.interfaces.services

import com.dorreto.rooleconnect.common.data.models.app.TutoType
import com.dorreto.rooleconnect.common.services.PairingSteps

/**
 * The steps of a service's set-up tutorial (beacon pairing, eco-driving...), as the permissions given
 * allow.
 */
interface ITutoStepsService {
    var type: TutoType
    var lastTaggingSteps: PairingSteps
    var lastPairingSteps: PairingSteps
    var locationPermissionDenied: Boolean
    var locationBackgroundPermissionDenied: Boolean
    var activityPermissionDenied: Boolean
    var bluetoothPermissionDenied: Boolean
    /**
     * Sets the tutorial type and its step list together.
     */
    fun initSteps(type: TutoType, steps: ArrayList<PairingSteps>)
    /**
     * Takes the same permission name to granted map that IPermissionsService hands to its action.
     */
    fun managePermissions(permissions: Map<String, Boolean>)
    suspend fun getNextStep(type: TutoType): PairingSteps
    /**
     * Looks the step up in the list passed in, not in one the service keeps.
     */
    fun getStepIndex(step: PairingSteps, steps: ArrayList<PairingSteps>): Int
}
