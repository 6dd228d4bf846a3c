/*
 * Backs the vehicle dashboard section by publishing, on initialization, a list of two
 * DashboardItem entries through a StateFlow: one for mileage and one for the indicator lights.
 * Tapping the mileage entry runs majKilometer. It opens an editable bottom sheet and sends the
 * typed value to the maintenance book repository on an IO coroutine. On success it stores the
 * mileage on the vehicle in the session and in the database, then publishes
 * MaintenanceBookMileageUpdatedEvent. A network failure offers a retry that restarts the whole
 * flow, and any other error is shown as a snackbar.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.BaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.IMaintenanceBookRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.DashboardItem
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IDashboardSectionViewModel
import com.dorreto.rooleconnect.common.events.MaintenanceBookMileageUpdatedEvent
import com.dorreto.rooleconnect.common.services.ResultWrapper
import com.dorreto.rooleconnect.common.services.MessageService
import com.dorreto.rooleconnect.common.utils.getMileage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class DashboardSectionViewModel(
    navigationService: INavigationService,
    tagService: ITagService,
    navigationPopupService: INavigationPopupService,
    sessionService: ISessionService,
    private val maintenanceBookRepository: IMaintenanceBookRepository,
    private val contractsRepository: IContractsRepository,
    private val messageService: MessageService,
) : BaseAppViewModel(sessionService, navigationService, tagService, navigationPopupService),
    IDashboardSectionViewModel {

    override val title: MutableState<Int> = mutableIntStateOf(R.string.vehicle_dashboard_title)

    /**
     * Only this class writes to the mutable flow; observers get the read-only dashboardItems view
     * of it.
     */
    private val _dashboardItems = MutableStateFlow<List<DashboardItem>>(emptyList())
    override val dashboardItems: StateFlow<List<DashboardItem>> = _dashboardItems

    override var newKilometerValue = ObservableField<String>("")

    /**
     * Starts at 0 and is set only after the server has accepted a new mileage.
     */
    override val kilometer: ObservableField<Int> = ObservableField(0)

    override fun onInitialize() {
        super.onInitialize()
        initDashboardItems()
    }

    override fun majKilometer() {
        // The sheet's field starts from the current text of newKilometerValue, and the typed text
        // stays in this local state, which the confirm callback reads.
        val editText = mutableStateOf(newKilometerValue.get()!!)
        navigationPopupService.openBottomSheetMajKmPopIn(
            R.string.services_book_maj_km_title,
            R.string.services_book_maj_km_content,
            R.string.service_book_maj_km_edit_title,
            true,
            R.string.services_book_maj_km_button,
            editText
        ) {
            tagService.tagAction(R.string.tag_button_service_book_kilometers_update)
            // The repository call and the local persistence both run off the main thread in a
            // fresh scope, not tied to the view model's lifecycle.
            CoroutineScope(Dispatchers.IO).launch {
                // Spaces are stripped so a grouped entry such as "12 500" is sent as "12500".
                val kmToSave = editText.value.replace(" ", "") ?: "0"
                // Only the Success branch changes local state; the two error branches leave the
                // vehicle, kilometer and the open dialog untouched.
                when (val response = maintenanceBookRepository.updateKilometer(kmToSave)) {
                    is ResultWrapper.Success -> {
                        // Persist the new mileage on the locally stored vehicle
                        CoroutineScope(Dispatchers.IO).launch {
                            // The vehicle held by the session is preferred, and the database copy
                            // is loaded only when there is no current contract or vehicle.
                            val dorreto = sessionService.currentContract?.vehicle ?: contractsRepository.getVehicleFromDataBase()
                            dorreto.mileage = kmToSave.toInt()
                            contractsRepository.saveVehicleToDatabase(dorreto)
                            // The updated vehicle is written back to the session so that it agrees
                            // with the database; when currentContract is null this assignment is
                            // skipped.
                            sessionService.currentContract?.vehicle = dorreto
                            messageService.publish(MaintenanceBookMileageUpdatedEvent())
                        }
                        kilometer.set(kmToSave.toInt())
                        navigationPopupService.closeOpenedDialog()
                    }
                    is ResultWrapper.NetworkError -> {
                        // Retrying calls majKilometer again, which reopens the edit sheet from
                        // scratch with newKilometerValue's text.
                        navigationPopupService.openBottomSheetNoConnectionPopupFragment {
                            majKilometer()
                        }
                    }
                    is ResultWrapper.GenericError -> {
                        // A null error message gives an empty snackbar text.
                        navigationService.displayMessageSnackbar(response.errorMessage ?: "", true)
                    }
                }
            }
        }
    }

    private fun initDashboardItems() {
        // A missing or non-positive mileage shows "-- km", so a mileage of 0 gives "-- km", while
        // 15000 is formatted by getMileage.
        val kilometer =
            (sessionService.currentContract?.vehicle?.mileage ?: 0).takeIf { it > 0 }?.getMileage()
                ?: "-- km"
        // The list is built once from the session mileage when this runs, so a later successful
        // majKilometer updates kilometer and the stored vehicle but not this subtitle.
        _dashboardItems.value = listOf(
            DashboardItem(
                icon = R.drawable.vehicle_informations_dashboard_road,
                title = R.string.services_book_maj_km_title,
                subTitle = kilometer,
                actionIcon = R.drawable.vehicle_informations_dashboard_pen,
            ) {
                majKilometer()
            },
            DashboardItem(
                icon = R.drawable.vehicle_informations_dashboardlight,
                title = R.string.services_book_dashboard_light,
                subTitle = "Voyants\u00a0lumineux",
                tag = "Nouveau",
                tagColor = R.color.color_neutral_900,
                tagBackgroundColor = R.color.color_secondary_400,
            ) {
                // The tap is tagged before the indicators summary opens.
                tagService.tagAction(R.string.tag_button_vehicle_consult_indicators)
                navigationPopupService.openVehicleIndicatorsSummary()
            },
        )
    }
}
