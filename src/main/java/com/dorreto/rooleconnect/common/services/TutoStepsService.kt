/*
 * Keeps the state of one tutorial flow: its TutoType, its ordered step list, the last tagging and
 * pairing steps, and four permission-denied flags. Callers set the flow with initSteps, pass
 * permission-request results to managePermissions, and ask getNextStep for the step to show.
 * getNextStep hands that choice to the pairing beacon service according to the type. Service
 * dependencies are looked up in the IoC container on every property read rather than cached, so
 * each read sees the current registration.
 */
package com.dorreto.rooleconnect.common.services

import android.Manifest

import com.dorreto.rooleconnect.common.base.interfaces.repository.ISettingsRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IMelneBexService
import com.dorreto.rooleconnect.common.base.interfaces.services.IPairingBeaconService
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService
import com.dorreto.rooleconnect.common.base.interfaces.services.ITutoStepsService
import com.dorreto.rooleconnect.common.data.models.app.TutoType
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.DorretoLogger
import com.dorreto.rooleconnect.common.utils.Service

class TutoStepsService : ITutoStepsService {
    override var type = TutoType.BaliseConnect
    override var lastTaggingSteps: PairingSteps = PairingSteps.INIT_PAIRING
    /**
     * Starts empty and is replaced by reference in initSteps; the caller's list is stored, not
     * copied.
     */
    private var steps: ArrayList<PairingSteps> = arrayListOf()
    override var lastPairingSteps: PairingSteps = PairingSteps.INIT_PAIRING

    /**
     * These flags only ever change from false to true here, and nothing in this class clears them.
     */
    override var locationPermissionDenied = false
    override var locationBackgroundPermissionDenied = false
    override var activityPermissionDenied = false
    override var bluetoothPermissionDenied = false

    private val settingsRepository: ISettingsRepository
        get() {
            // The lookup uses an empty name. If IoC.getInstance returns null, an
            // IllegalStateException is thrown whose message names the interface, and the "named"
            // suffix is dropped because the name is blank.
            val service = Service("", ISettingsRepository::class)
            val instance = IoC.getInstance(service)
                ?: throw IllegalStateException(
                    "${service.instance}${if (service.named.isNotBlank()) " named ${service.named}" else ""} is not registered in the IoC container"
                )
            return instance.value as ISettingsRepository
        }

    private val pairingBeaconService: IPairingBeaconService
        get() {
            // Same lookup pattern as settingsRepository, here for the service that getNextStep
            // queries.
            val service = Service("", IPairingBeaconService::class)
            val instance = IoC.getInstance(service)
                ?: throw IllegalStateException(
                    "${service.instance}${if (service.named.isNotBlank()) " named ${service.named}" else ""} is not registered in the IoC container"
                )
            return instance.value as IPairingBeaconService
        }

    private val melneBexService: IMelneBexService
        get() {
            val service = Service("", IMelneBexService::class)
            val instance = IoC.getInstance(service)
                ?: throw IllegalStateException(
                    "${service.instance}${if (service.named.isNotBlank()) " named ${service.named}" else ""} is not registered in the IoC container"
                )
            return instance.value as IMelneBexService
        }

    private val tagService: ITagService
        get() {
            val service = Service("", ITagService::class)
            val instance = IoC.getInstance(service)
                ?: throw IllegalStateException(
                    "${service.instance}${if (service.named.isNotBlank()) " named ${service.named}" else ""} is not registered in the IoC container"
                )
            return instance.value as ITagService
        }

    override fun initSteps(type: TutoType, steps: ArrayList<PairingSteps>) {
        // This stored type is separate from the type argument of getNextStep, which doesn't read
        // this field.
        this.type = type
        this.steps = steps
    }

    override fun managePermissions(permissions: Map<String, Boolean>) {
        DorretoLogger.log("DorretoLog Permissions", "permissions")
        // Only four permissions are checked. A denied entry sets its flag, a granted one changes
        // nothing, and any other key is only logged; an empty map does nothing.
        for (permission in permissions) {
            if (
                permission.key == Manifest.permission.ACCESS_FINE_LOCATION
                && !permission.value
            ) {
                locationPermissionDenied = true
            } else if (
                permission.key == Manifest.permission.ACCESS_BACKGROUND_LOCATION
                && !permission.value
            ) {
                locationBackgroundPermissionDenied = true
            } else if (
                permission.key == Manifest.permission.ACTIVITY_RECOGNITION
                && !permission.value
            ) {
                activityPermissionDenied = true
            } else if (
                permission.key == Manifest.permission.BLUETOOTH_SCAN
                && !permission.value
            ) {
                bluetoothPermissionDenied = true

            }

            DorretoLogger.log("DorretoLog Permissions", "${permission.key} = ${permission.value}")
        }
    }

    override suspend fun getNextStep(type: TutoType): PairingSteps {
        // The when is an expression over the enum, so each of the four TutoType values maps to
        // exactly one pairingBeaconService query, and that suspend call finishes before the step
        // is logged.
        val step = when (type) {
            TutoType.BeaconPairing -> {
                pairingBeaconService.getNextPairingStep()
            }

            TutoType.Ecodriving -> {
                pairingBeaconService.getNextEcodrivingStep()
            }

            TutoType.CommunityProtection -> {
                pairingBeaconService.getNextScannerStep()
            }

            TutoType.BaliseConnect -> {
                pairingBeaconService.getNextAllStep()
            }
        }

        DorretoLogger.log("DorretoLog tuto", "step is ${step}")

        return step
    }

    /**
     * Returns a 1-based position: for steps [A, B, C] and step B, the counter reaches 2 at the
     * match. If the step appears more than once, only the first match counts.
     */
    override fun getStepIndex(step: PairingSteps, steps: ArrayList<PairingSteps>): Int {
        var iterator = 0
        for (currentStep in steps) {
            iterator++
            if (currentStep == step) {
                return iterator
            }
        }

        // A step that isn't in the list, or an empty list, also yields 1, the same value the first
        // step gets.
        return 1
    }
}
