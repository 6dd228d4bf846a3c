package com.dorreto.rooleconnect.common.viewmodels.connectedservices.fragments

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.BaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.ISettingsRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IActivitiesResultService
import com.dorreto.rooleconnect.common.base.interfaces.services.IPairingBeaconService
import com.dorreto.rooleconnect.common.base.interfaces.services.IPermissionsService
import com.dorreto.rooleconnect.common.base.interfaces.services.ITutoStepsService
import com.dorreto.rooleconnect.common.base.interfaces.services.IWebApiService
import com.dorreto.rooleconnect.common.data.models.app.TutoType
import com.dorreto.rooleconnect.common.services.PairingSteps
import com.dorreto.rooleconnect.common.services.PairingSteps.*
import com.dorreto.rooleconnect.common.services.ResultWrapper
import com.dorreto.rooleconnect.common.utils.IoC
import kotlinx.coroutines.launch

/**
 * The set-up steps of a connected service, one at a time: the permissions and sensors it needs, in
 * the order the pairing service checks them, the beacon pairing, the terms (community protection),
 * the activation on the backend, then the end. The next step is always the tutorial service's
 * (TutoStepsService.getNextStep), asked again after each answer and on each return to the sheet; the
 * permission states are sent to the backend after each permission answer.
 */
class TutoStepsViewModel : BaseAppViewModel() {
    private val tutoStepsService: ITutoStepsService by IoC
    private val pairingBeaconService: IPairingBeaconService by IoC
    private val permissionsService: IPermissionsService by IoC
    private val webApiService: IWebApiService by IoC
    private val settingsRepository: ISettingsRepository by IoC
    private val contractsRepository: IContractsRepository by IoC

    var type = TutoType.BaliseConnect
        private set
    val steps = ObservableField<ArrayList<PairingSteps>>(arrayListOf())
    val step = ObservableField(INIT_PAIRING)
    val position = ObservableField(1)
    /** The shown step was asked and refused: its text sends to the settings. */
    val isDenied = ObservableField(false)
    val pairing = PairingBeaconViewModel().also { it.onResult = { step.set(ASK_PAIRING); next() } }

    fun start(type: TutoType) {
        this.type = type
        viewModelScope.launch {
            val list = when (type) {
                TutoType.BeaconPairing -> pairingBeaconService.getPairingSteps()
                TutoType.Ecodriving -> pairingBeaconService.getEcodrivingSteps()
                TutoType.CommunityProtection -> pairingBeaconService.getScannerSteps()
                TutoType.BaliseConnect -> pairingBeaconService.getAllSteps()
            }
            tutoStepsService.initSteps(type, list)
            steps.set(list)
            pairingBeaconService.registerPermissionsState()
            show(tutoStepsService.getNextStep(type))
        }
    }

    /** Asks the tutorial service for the step to show now. */
    fun next() {
        if (step.get() == PAIRING_IN_PROGRESS) return
        viewModelScope.launch { show(tutoStepsService.getNextStep(type)) }
    }

    private fun show(next: PairingSteps) {
        isDenied.set(next == step.get() && isRefused(next))
        tutoStepsService.lastPairingSteps = next
        position.set(tutoStepsService.getStepIndex(next, steps.get() ?: arrayListOf()))
        step.set(next)
    }

    private fun isRefused(step: PairingSteps) = when (step) {
        ASK_LOCATION_PERMISSION -> tutoStepsService.locationPermissionDenied
        ASK_LOCATION_BACKGROUND_PERMISSION -> tutoStepsService.locationBackgroundPermissionDenied
        ASK_ACTIVITY_PERMISSION -> tutoStepsService.activityPermissionDenied
        ASK_BLUETOOTH_SCAN -> tutoStepsService.bluetoothPermissionDenied
        else -> false
    }

    /** The step's button. */
    fun action() {
        if (isDenied.get() == true) return navigationService.openSettingsPage()
        when (step.get()) {
            ASK_ACTIVITY_PERMISSION -> ask { permissionsService.checkAndAskIfNecessaryActivityPermission(it) }
            ASK_BLUETOOTH_SCAN -> ask { permissionsService.checkAndAskIfNecessaryBluetoothPermission(it) }
            ASK_LOCATION_PERMISSION -> ask { permissionsService.checkAndAskIfNecessaryLocationPermission(it) }
            ASK_LOCATION_BACKGROUND_PERMISSION, ASK_LOCATION_BACKGROUND_NECESSARY_PERMISSION ->
                ask { permissionsService.checkAndAskIfNecessaryLocationBackgroundPermission(it) }
            ASK_BLUETOOTH_ACTIVATION -> navigationService.navigateToIntent(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
            ASK_GPS_ACTIVATION -> navigationService.openLocationPage()
            ASK_DISABLE_AUTO_SUPPRESS_PERMISSION -> {
                // Not asked again in this flow once the settings were offered.
                pairingBeaconService.skipAutoSuppressPermission = true
                navigationService.openSettingsPage()
            }
            ASK_DISABLE_BATTERY_OPTIMIZATION -> {
                pairingBeaconService.needBatteryOptimization = false
                pairingBeaconService.askBatteryOptimization(IoC.get<IActivitiesResultService>().allActivitiesRequest)
            }
            ASK_PAIRING -> {
                step.set(PAIRING_IN_PROGRESS)
                pairing.initializeMelneBexPairing()
            }
            // Accepting the terms leads to the activation of community protection.
            CGU -> show(ACTIVATE_GEOLOC)
            ACTIVATE_PAIRING, ACTIVATE_ECODRIVING, ACTIVATE_GEOLOC, ACTIVATE_ALL -> activate()
            PAIRING_IN_PROGRESS, FINISH_PAIRING, FINISH_ECODRIVING, FINISH_GEOLOC, FINISH_ALL -> close()
            else -> {}
        }
    }

    private fun ask(request: ((Map<String, Boolean>) -> Unit) -> Boolean) {
        val asked = request { result ->
            tutoStepsService.managePermissions(result)
            pairingBeaconService.registerPermissionsState()
            next()
        }
        if (!asked) next()
    }

    private fun activate() {
        val service = activatedBy(step.get()!!) ?: return
        viewModelScope.launch {
            if (webApiService.activateService(service, true) is ResultWrapper.Success) {
                settingsRepository.refreshAccountSettingsFromBase(contractsRepository.getCurrentContract()?.membershipId)
                show(tutoStepsService.getNextStep(type))
            } else {
                navigationService.displayToast(R.string.services_rx_error)
            }
        }
    }

    fun openQuestion() = navigationService.navigateFromTutoStepsToQuestion()

    fun close() {
        pairing.cleanup()
        pairingBeaconService.stopPairing()
        navigationService.back()
    }

    companion object {
        /** The service an activation step activates. */
        fun activatedBy(step: PairingSteps) = when (step) {
            ACTIVATE_PAIRING -> TutoType.BeaconPairing
            ACTIVATE_ECODRIVING -> TutoType.Ecodriving
            ACTIVATE_GEOLOC -> TutoType.CommunityProtection
            ACTIVATE_ALL -> TutoType.BaliseConnect
            else -> null
        }

        /** A step's title, text and button (string resources). */
        fun textsOf(step: PairingSteps, notFound: Boolean = false): Triple<Int, Int, Int> = when (step) {
            ASK_ACTIVITY_PERMISSION -> Triple(R.string.tuto_step_activity_title, R.string.tuto_step_activity_content, R.string.tuto_step_button_allow)
            ASK_BLUETOOTH_SCAN -> Triple(R.string.tuto_step_bluetooth_scan_title, R.string.tuto_step_bluetooth_scan_content, R.string.tuto_step_button_allow)
            ASK_BLUETOOTH_ACTIVATION -> Triple(R.string.tuto_step_bluetooth_title, R.string.tuto_step_bluetooth_content, R.string.tuto_step_button_settings)
            ASK_LOCATION_PERMISSION -> Triple(R.string.tuto_step_location_title, R.string.tuto_step_location_content, R.string.tuto_step_button_allow)
            ASK_LOCATION_BACKGROUND_PERMISSION, ASK_LOCATION_BACKGROUND_NECESSARY_PERMISSION ->
                Triple(R.string.tuto_step_location_background_title, R.string.tuto_step_location_background_content, R.string.tuto_step_button_allow)
            ASK_GPS_ACTIVATION -> Triple(R.string.tuto_step_gps_title, R.string.tuto_step_gps_content, R.string.tuto_step_button_settings)
            ASK_DISABLE_AUTO_SUPPRESS_PERMISSION -> Triple(R.string.tuto_step_auto_suppress_title, R.string.tuto_step_auto_suppress_content, R.string.tuto_step_button_settings)
            ASK_DISABLE_BATTERY_OPTIMIZATION -> Triple(R.string.tuto_step_battery_title, R.string.tuto_step_battery_content, R.string.tuto_step_button_settings)
            ASK_PAIRING, INIT_PAIRING -> if (notFound) Triple(R.string.tuto_step_pairing_not_found_title, R.string.tuto_step_pairing_not_found_content, R.string.tuto_step_button_retry)
                else Triple(R.string.tuto_step_pairing_title, R.string.tuto_step_pairing_content, R.string.tuto_step_button_search)
            PAIRING_IN_PROGRESS -> Triple(R.string.tuto_step_pairing_title, R.string.tuto_step_pairing_searching, R.string.tuto_step_button_close)
            CGU -> Triple(R.string.tuto_step_cgu_title, R.string.tuto_step_cgu_content, R.string.tuto_step_button_accept)
            ACTIVATE_PAIRING, ACTIVATE_ECODRIVING, ACTIVATE_GEOLOC, ACTIVATE_ALL ->
                Triple(R.string.tuto_step_activate_title, R.string.tuto_step_activate_content, R.string.services_rx_activate)
            FINISH_PAIRING, FINISH_ECODRIVING, FINISH_GEOLOC, FINISH_ALL ->
                Triple(R.string.tuto_step_finish_title, R.string.tuto_step_finish_content, R.string.tuto_step_button_close)
        }
    }
}
