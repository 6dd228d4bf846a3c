/*
 * Backs the vehicle state-of-health (SOH) screen by holding Compose state that the UI reads,
 * filling it from the maintenance book repository, and sending button clicks to tagging,
 * navigation and popups. onInitialize runs its setup once: it seeds the SOH value and formatted
 * date from cached reports, then re-checks eligibility every time the current contract flow emits.
 * Eligibility and activation requests run on IO coroutines and write their results back into the
 * same state fields. The hasNotificationDenied flag links permission requests, so once the user
 * denies, the next request opens the settings page instead.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views

import android.os.Build
import android.os.Bundle

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.BaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.IMaintenanceBookRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.IPermissionsService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService
import com.dorreto.rooleconnect.common.base.interfaces.services.PermissionType
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IVehicleSOHViewModel
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.EquipmentsSohReportType
import com.dorreto.rooleconnect.common.services.ResultWrapper
import com.dorreto.rooleconnect.common.utils.getMyMonthInStringFromInt

import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VehicleSOHViewModel @Inject constructor(
    sessionService: ISessionService,
    navigationService: INavigationService,
    tagService: ITagService,
    navigationPopupService: INavigationPopupService,
    val permissionsService: IPermissionsService,
    val maintenanceBookRepository: IMaintenanceBookRepository,
    val contractsRepository: IContractsRepository
) : BaseAppViewModel(sessionService, navigationService, tagService, navigationPopupService),
    IVehicleSOHViewModel {
    // Data
    override val isLoading = mutableStateOf(false)
    override val isEligible = mutableStateOf(false)
    override val isActive = mutableStateOf(false)
    override val buttonTitle = mutableIntStateOf(R.string.empty_resource)
    override val soh: MutableState<Float> = mutableFloatStateOf(0.0f)
    override val sohDate = mutableStateOf("")
    override val endButtonTitle = mutableIntStateOf(R.string.empty_resource)
    /**
     * Set only when POST_NOTIFICATIONS comes back denied, and nothing in this class resets it.
     */
    private var hasNotificationDenied: Boolean = false

    override fun navigateBack() {
        navigationService.back()
    }

    override fun onBackClick(): Boolean {
        navigateBack()
        return true
    }

    override fun onResultClick() {
        openSohPayment("sohResult")
    }

    /**
     * The caller's source string goes into the analytics bundle under "source", so one tag can
     * tell entry points apart, such as "sohResult".
     */
    override fun openSohPayment(source: String) {
        val bundle = Bundle()
        bundle.putString("source", source)
        tagAction(R.string.tag_button_vehicle_soh_consult, bundle)
        navigationPopupService.openVehicleSohPayment()
    }

    override fun openSohFree() {
        tagAction(R.string.tag_button_vehicle_soh_pay)
        // Activation runs in the background, and the free popup opens without waiting for its
        // result.
        activateSoh()
        navigationPopupService.openVehicleSohFree()
    }

    override fun initEligibility() {
        CoroutineScope(Dispatchers.IO).launch {
            // The loading flag is raised before the request so the UI can show progress while the
            // call is in flight.
            isLoading.value = true
            val resEligibility = maintenanceBookRepository.getVehicleSohEligibility()
            if (resEligibility is ResultWrapper.Success) {
                // The vehicle counts as eligible only if the backend says so and the cached SOH
                // report is not PENDING; a null data payload counts as not eligible.
                isEligible.value = resEligibility.value.data?.isEligible == true &&
                        maintenanceBookRepository.reports?.reportSoh?.status != EquipmentsSohReportType.PENDING
                isLoading.value = false
                // For example, if the vehicle is not eligible and the report is PENDING, the title
                // is the pending text; if it is not eligible for any other reason, the title is
                // the "no" text.
                buttonTitle.intValue =
                    if (isEligible.value == true) R.string.vehicle_soh_summary_button
                    else {
                        if (maintenanceBookRepository.reports?.reportSoh?.status == EquipmentsSohReportType.PENDING) R.string.vehicle_soh_summary_button_pending
                        else R.string.vehicle_soh_summary_button_no
                    }
            } else {
                // After a failed call only the flags are reset, so buttonTitle keeps its last
                // value, which is empty_resource on the first load.
                isEligible.value = false
                isLoading.value = false
            }
        }
    }

    override fun checkNotification(): Boolean =
        permissionsService.checkIfPermissionGranted(PermissionType.NOTIFICATION)

    override fun askNotificationsPermissions() {
        // The runtime notification permission exists only from Android 13 (TIRAMISU). Older
        // versions, and requests after a denial, go to settings.
        if (!hasNotificationDenied && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionsService.checkAndAskIfNecessaryPostNotificationPermission { permissions ->
                permissions.forEach { (permission, isGranted) ->
                    if (permission == "android.permission.POST_NOTIFICATIONS") {
                        if (isGranted) {
                            endButtonTitle.intValue = R.string.vehicle_soh_free_button
                        } else {
                            hasNotificationDenied = true
                        }
                    }
                }
            }
        } else {
            navigationService.openSettingsPage()
        }
    }

    /**
     * Chooses the final button text from the permission state at call time, so it should be called
     * again after the user returns from settings.
     */
    override fun setFinalScreenButtonTitle() {
        if (permissionsService.checkIfPermissionGranted(PermissionType.NOTIFICATION)) {
            endButtonTitle.intValue = R.string.vehicle_soh_free_button
        } else {
            endButtonTitle.intValue = R.string.vehicle_soh_free_notif_button
        }
    }

    override fun onInitialize() {
        super.onInitialize()
        // super.onInitialize still runs on every call, but the guard stops the contract collector
        // from being launched a second time.
        if (isInitialized.get()) {
            return
        } else {
            initSohValues()
            viewModelScope.launch(Dispatchers.Main) {
                // Each new contract triggers a fresh eligibility request, so the button title
                // follows the selected contract.
                contractsRepository.getCurrentContractFlow().collect {
                    initEligibility()
                }
            }
            isInitialized.set(true)
            isInitializing.set(true)
        }
    }

    private fun initSohValues() {
        maintenanceBookRepository.reports?.reportSoh?.value?.let {
            soh.value = maintenanceBookRepository.reports?.reportSoh?.value ?: 0.0f
        }

        maintenanceBookRepository.reports?.reportSoh?.date?.let {
            val sdfDay = SimpleDateFormat("dd", Locale.getDefault())
            val sdfMonth = SimpleDateFormat("MM", Locale.getDefault())
            val sdfYear = SimpleDateFormat("yyyy", Locale.getDefault())
            val stringDay = sdfDay.format(maintenanceBookRepository.reports?.reportSoh!!.date!!)
            val stringMonth = sdfMonth.format(maintenanceBookRepository.reports?.reportSoh!!.date!!)
            // The "MM" pattern gives a 1-based month, so "03" becomes 3 and then index 2 before
            // the name lookup.
            val stringMonthReal = getMyMonthInStringFromInt(stringMonth.toInt() - 1)
            val stringYear = sdfYear.format(maintenanceBookRepository.reports?.reportSoh!!.date!!)

            // The day and year keep their pattern padding, so day 7 shows as "07".
            sohDate.value = "$stringDay $stringMonthReal $stringYear"
        }
    }

    private fun activateSoh() {
        CoroutineScope(Dispatchers.IO).launch {
            val resActivate = maintenanceBookRepository.getVehicleSohActivation()
            if (resActivate is ResultWrapper.Success) {
                isActive.value = resActivate.value.data?.isActive == true
                // After a successful activation the reports are reloaded so the cached reportSoh
                // matches the new state.
                maintenanceBookRepository.loadReports()
            } else {
                isActive.value = false
            }
        }
    }
}
