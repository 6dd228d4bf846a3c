/*
 * Lets the user enter a vehicle mileage in a bottom-sheet popup and sends it to the maintenance
 * book repository. majKilometer opens the popup only while kilometrageValue is 0. The popup's
 * confirm callback strips spaces from the entered text, sends it on an IO coroutine and branches
 * on the returned ResultWrapper. On success it saves the mileage on the current contract's
 * vehicle, publishes MaintenanceBookMileageUpdatedEvent, updates kilometrageValue and closes the
 * dialog. A generic error shows an error snackbar, and a network error opens a no-connection popup
 * whose retry calls majKilometer again.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views

import androidx.compose.runtime.mutableStateOf
import androidx.databinding.ObservableField

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.IMaintenanceBookRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServicesBookDescItemViewModel
import com.dorreto.rooleconnect.common.events.MaintenanceBookMileageUpdatedEvent
import com.dorreto.rooleconnect.common.services.ResultWrapper
import com.dorreto.rooleconnect.common.services.MessageService
import com.dorreto.rooletoolkitui.base.mvvm.BaseViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ServicesBookDescItemViewModel(
    private val sessionService: ISessionService,
    private val contractsRepository: IContractsRepository,
    private val navigationService: INavigationService,
    private val navigationPopupService: INavigationPopupService,
    private val maintenanceBookRepository: IMaintenanceBookRepository,
    private val messageService : MessageService,
    override var kilometrageValue: ObservableField<Int> = ObservableField(0)
) : BaseViewModel(), IServicesBookDescItemViewModel {

    /**
     * Seeds the popup's text state; it starts empty.
     */
    override var newKilometerValue: ObservableField<String> = ObservableField("")

    override fun majKilometer() {
        if (this.kilometrageValue.get() != null) {
            // The popup is offered only when no mileage is recorded yet; any other value makes
            // this method do nothing.
            if (this.kilometrageValue.get() == 0) {
                val model = this
                // The popup edits this Compose state, so the entered text is read from it rather
                // than from newKilometerValue; the !! throws if newKilometerValue holds null.
                val newKmValueState = mutableStateOf(this.newKilometerValue.get()!!)
                this.navigationPopupService.openBottomSheetMajKmPopIn(
                    R.string.services_book_maj_km_title,
                    R.string.services_book_maj_km_content,
                    R.string.empty_resource,
                    true,
                    R.string.services_book_maj_km_button,
                    newKmValueState
                ) {
                    if (model.newKilometerValue.get() != null) {
                        CoroutineScope(Dispatchers.IO).launch {
                            // The entered mileage may contain spaces used as thousands separators
                            val newKm = newKmValueState.value.replace(" ", "")
                            // For example, the input "12 345" is sent as "12345".
                            val result = model.maintenanceBookRepository.updateKilometer(newKm)
                            when (result) {
                                is ResultWrapper.Success -> {
                                    // This separate coroutine is not awaited, so the observable
                                    // update and dialog close below can run before the database
                                    // save finishes.
                                    CoroutineScope(Dispatchers.IO).launch {
                                        val currentContract =
                                            model.sessionService.getCurrentContract() ?: return@launch
                                        val vehicle = currentContract.vehicle ?: return@launch
                                        // toInt throws on text that is not a whole number, even
                                        // though the repository has already accepted it.
                                        vehicle.mileage = newKm.toInt()
                                        model.contractsRepository.saveVehicleToDatabase(vehicle)
                                         model.messageService.publish(MaintenanceBookMileageUpdatedEvent())
                                    }
                                    // Once this is nonzero, later majKilometer calls no longer
                                    // open the popup.
                                    model.kilometrageValue.set(newKm.toInt())
                                    model.navigationPopupService.closeOpenedDialog()
                                }
                                is ResultWrapper.GenericError -> {
                                    model.navigationService.displayMessageSnackbar(
                                        message = result.errorMessage ?: "",
                                        isErrorMessage = true
                                    )
                                }
                                is ResultWrapper.NetworkError -> {
                                    // The retry works because kilometrageValue is still 0 after a
                                    // network error, so majKilometer reopens the mileage popup.
                                    model.navigationPopupService.openBottomSheetNoConnectionPopupFragment {
                                        model.majKilometer()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onInitialize() {
        super.onInitialize()

        // Sets the flag on every call, with no early return.
        this.isInitialized().set(true)
    }
}
