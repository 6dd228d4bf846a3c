/*
 * Loads the vehicle's warning-light indicators from the maintenance book repository, builds one
 * color filter per distinct color, and keeps a filtered list in Compose snapshot state for the
 * screens. onInitialize starts the load, which fetches on IO and then rebuilds the lists on the
 * main dispatcher under a mutex. selectFilter only changes which filter is marked, so
 * filterIndicators must be called afterwards to rebuild the shown list. Opening an indicator
 * stores it in selectedIndicator before the popup service receives this view model, and an
 * indicator's action type routes to tyre diagnosis, the garage page or a phone call.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views

import android.os.Bundle
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.BaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.repository.IMaintenanceBookRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISettingsService
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IVehicleIndicatorsViewModel
import com.dorreto.rooleconnect.common.data.models.app.AutoStartType
import com.dorreto.rooleconnect.common.data.models.app.VehicleIndicator
import com.dorreto.rooleconnect.common.services.ResultWrapper
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class VehicleIndicatorsViewModel @Inject constructor(
    sessionService: ISessionService,
    navigationService: INavigationService,
    tagService: ITagService,
    navigationPopupService: INavigationPopupService,
    val maintenanceBookRepository: IMaintenanceBookRepository,
    val settingsService: ISettingsService
) : BaseAppViewModel(sessionService, navigationService, tagService, navigationPopupService), IVehicleIndicatorsViewModel {

    /**
     * Keeps the clear-and-refill of allIndicators, filterColors and the filtered list from
     * interleaving when more than one load completes.
     */
    private val mutex = Mutex()

    override val summaryTitle: MutableIntState = mutableIntStateOf(R.string.vehicle_indicators_summary_title)
    override val summaryContent: MutableIntState = mutableIntStateOf(R.string.vehicle_indicators_summary_content)
    override val summaryContent2: MutableIntState = mutableIntStateOf(R.string.vehicle_indicators_summary_content2)
    /**
     * The button's action calls openIndicators, so a tap tags and navigates the same way as a
     * direct call.
     */
    override val summaryButton: MutableState<DorretoButtonViewModel> = mutableStateOf(
        DorretoButtonViewModel(
            ObservableField(R.string.vehicle_indicators_summary_button),
            ObservableField(R.color.color_neutral_900),
            ObservableField(R.drawable.dorreto_default_yellow_button),
            isLoading = ObservableField(false),
            action = {
                openIndicators()
            }
        )
    )

    override val isVehicleIndicatorsSummaryPopupOpen: MutableState<Boolean> = mutableStateOf(false)

    override val allIndicators: SnapshotStateList<VehicleIndicator> = mutableStateListOf()
    override val filtredIndicatorsIndicators: SnapshotStateList<VehicleIndicator> = mutableStateListOf()
    /**
     * Each entry pairs a color string with whether it is selected; after selectFilter at most one
     * entry is true.
     */
    override val filterColors: SnapshotStateList<Pair<String, Boolean>> = mutableStateListOf()
    override val selectedIndicator: MutableState<VehicleIndicator?> = mutableStateOf(null)

    override fun openIndicators() {
        tagView(R.string.tag_button_vehicle_consult_indicators_open)
        navigationService.navigateFromMainTabToIndicators()
    }

    override fun openIndicator(indicator: VehicleIndicator) {
        val bundle = Bundle()
        bundle.putString("source", "list")
        tagAction(R.string.tag_button_vehicle_consult_indicator, bundle)
        // Set before the popup opens, so the indicator is already in place when the popup service
        // is handed this view model.
        selectedIndicator.value = indicator
        navigationPopupService.openVehicleIndicator(this)
    }

    /**
     * A null or unrecognized action type matches no branch and does nothing.
     */
    override fun defineClickFromActionType(actionType : String?){
        when (actionType) {
            "diag_pneus" -> openDiagPneu()
            "garage_page" -> openGaragePage()
            "call_dorreto" -> callDorreto()
        }
    }

    override fun openDiagPneu() {
        tagAction(R.string.tag_button_vehicle_consult_indicators_caroole)
        navigationService.awaitBack {
            navigationPopupService.openCarooleDiagSummary("warningLights")
        }
    }

    override fun openGaragePage() {
        tagAction(R.string.tag_button_vehicle_consult_indicators_garage)
        // The auto-start flag is stored before returning to the main tab.
        sessionService.setAutoStart(AutoStartType.GARAGE_PAGE)
        navigationService.backToMainTab()
    }

    override fun callDorreto() {
        tagAction(R.string.tag_button_vehicle_consult_indicators_call)
        // The repair assistance number takes precedence and the app settings towing number is the
        // fallback; if both are empty no call is placed.
        CoroutineScope(Dispatchers.IO).launch {
            var towingNumber = sessionService.repairAssistanceNumber()
            if (towingNumber.isEmpty()) {
                towingNumber = settingsService.getAppSettings().towingNumber
            }

            if (towingNumber.isNotEmpty()) {
                navigationService.callPhone(towingNumber)
            }
        }
    }

    /**
     * Rewrites every entry so that only the one at index is true; an index outside the range
     * clears all selections. The filtered list is not rebuilt here.
     */
    override fun selectFilter(index: Int) {
        filterColors.indices.forEach {
            val entry = filterColors[it]
            filterColors[it] = entry.first to (it == index)
        }
    }

    /**
     * Rebuilds the list from scratch, showing every indicator when no color is selected. Otherwise
     * an indicator is kept if its trimmed color equals any selected trimmed color, and the break
     * stops it being added twice. Example: with filters ("red", true) and ("orange", false),
     * indicators colored "red " and "orange" leave only the first.
     */
    override fun filterIndicators() {
        filtredIndicatorsIndicators.clear()
        val selectedColor = filterColors.filter { it.second }
        if(selectedColor.isEmpty()){
            filtredIndicatorsIndicators.addAll(allIndicators)
        }
        else {
            allIndicators.forEach { indicator ->
                for (color in selectedColor) {
                    if (color.first.trim() == indicator.couleur.trim()) {
                        filtredIndicatorsIndicators.add(indicator)
                        break
                    }
                }
            }
        }
    }

    override fun navigateBack() {
        navigationService.back()
    }

    /**
     * Same as navigateBack; it serves as the error popup's button action.
     */
    override fun navigateMainBack() {
        navigationService.back()
    }

    override fun onInitialize() {
        super.onInitialize()
        // The load also reruns when already initialized but the list is still empty, as after a
        // failed or empty load. The flags are set right after launching the load, before it
        // finishes.
        if(isInitialized.get().not() || allIndicators.isEmpty()) {
            getIndicators()
            isInitialized.set(true)
            isInitializing.set(false)
        }
    }

    private fun getIndicators(){
        CoroutineScope(Dispatchers.IO).launch {
            val result = maintenanceBookRepository.getVehicleIndicators()
            when (result) {
                is ResultWrapper.Success -> {
                    // Switches to Main before touching the snapshot lists the UI observes.
                    CoroutineScope(Dispatchers.Main).launch {
                        // Null data leaves the previous lists unchanged.
                        result.value.data?.let {
                            mutex.withLock {
                                allIndicators.clear()
                                filterColors.clear()
                                allIndicators.addAll(it)
                                // One filter entry per distinct color; the first one starts selected
                                allIndicators.forEach {indicator ->
                                    val toAddColor = indicator.couleur to filterColors.isEmpty()
                                    // Duplicates are detected on trimmed values, but the stored
                                    // color keeps its original spacing.
                                    if(filterColors.isEmpty() || filterColors.none { filter -> filter.first.trim() == indicator.couleur.trim() }){
                                        filterColors.add(toAddColor)
                                    }
                                }
                                // Applies the initial selection, so only the first color's
                                // indicators are shown at first.
                                filterIndicators()
                            }
                        }
                    }

                }
                else -> {
                    // Any non-success result opens an error popup whose button navigates back.
                    val title = MutableLiveData(R.string.vehicle_indicators_error_title)
                    val description = MutableLiveData(R.string.vehicle_indicators_error_message)
                    val buttonVisible = MutableLiveData(true)
                    val buttonText = MutableLiveData(R.string.vehicle_indicators_error_button)
                    val navigationPopup = fun () {
                        navigateMainBack()
                    }

                    navigationPopupService.openErrorPopup(title, description, buttonVisible, buttonText, navigationPopup)
                }
            }
        }
    }
}
