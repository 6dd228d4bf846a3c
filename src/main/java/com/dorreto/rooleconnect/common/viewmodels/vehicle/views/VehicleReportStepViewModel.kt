/*
 * Drives one step of a vehicle report screen and holds Compose state for its title, icon,
 * validation, activation and current step, which the UI reads. openStep dispatches on step. The
 * kilometer step opens a mileage sheet that sends the value to the maintenance book and then
 * stores it on the local vehicle. CT and CERT open a yes/no question sheet, while operations, diag
 * and reminders navigate to other screens. Completing a step sets isValidate and publishes
 * VehicleReportStepSuccessEvent through messageService, and each action is logged with tagView or
 * tagAction.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views

import android.os.Bundle
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.BaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.IGloveBoxRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.IMaintenanceBookRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IGloveBoxService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISettingsService
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IVehicleReportStepViewModel
import com.dorreto.rooleconnect.common.data.models.app.GloveBoxType
import com.dorreto.rooleconnect.common.events.MaintenanceBookMileageUpdatedEvent
import com.dorreto.rooleconnect.common.events.vehicle.VehicleReportStepSuccessEvent
import com.dorreto.rooleconnect.common.services.ResultWrapper
import com.dorreto.rooleconnect.common.services.MessageService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The first four dependencies go to BaseAppViewModel. The sessionService, navigationService and
 * navigationPopupService used below come from there, since they are not declared as properties
 * here.
 */
class VehicleReportStepViewModel @Inject constructor(
    sessionService: ISessionService,
    navigationService: INavigationService,
    tagService: ITagService,
    navigationPopupService : INavigationPopupService,

    private val contractsRepository: IContractsRepository,
    private val messageService: MessageService,
    private val maintenanceBookRepository: IMaintenanceBookRepository,
    private val settingsService: ISettingsService,
    private val gloveBoxService: IGloveBoxService,
    private val gloveBoxRepository: IGloveBoxRepository


) : BaseAppViewModel(sessionService, navigationService, tagService, navigationPopupService), IVehicleReportStepViewModel {

    /**
     * title and subTitle start on the same string resource, and needSubTitle starts false.
     */
    override val title = mutableIntStateOf(R.string.vehicle_equipment_report_summary_title)
    override val subTitle = mutableIntStateOf(R.string.vehicle_equipment_report_summary_title)
    override val needSubTitle = mutableStateOf(false)
    override val icon = mutableIntStateOf(R.drawable.vehicle_equipment_vehicle_report_kilometers)
    /**
     * Marks the step as done. It is set by the CT and CERT callbacks, by a successful mileage
     * update and by openStep's fallback branch. Only navigateToDiag checks it, returning early
     * once it is true.
     */
    override val isValidate = mutableStateOf(false)
    /**
     * Holds the boolean answer from the last CT or CERT question. The other steps never change it.
     */
    override val isActivated = mutableStateOf(false)
    /**
     * Defaults to KILOMETER, so openStep opens the mileage sheet unless another step is assigned
     * first.
     */
    override val step = mutableStateOf(VehicleReportStep.KILOMETER)

    private fun navigateToVehicleReminders(){
        tagView(R.string.tag_button_vehicle_report_next_operations)
        navigationService.navigateFromVehicleReportToVehicleReportNextOperations()
    }

    private fun navigateToVehicleOperations(){
        tagView(R.string.tag_button_vehicle_report_operations)
        navigationService.navigateFromVehicleReportToVehicleReportOperations()
    }

    /**
     * Each call reopens the step's UI. For any step value not listed, nothing opens and the step
     * is marked validated immediately.
     */
    override fun openStep(){
        when(step.value){
            VehicleReportStep.KILOMETER ->  majKilometer()
            VehicleReportStep.CT -> declareCT()
            VehicleReportStep.OPERATIONS -> navigateToVehicleOperations()
            VehicleReportStep.DIAG -> navigateToDiag()
            VehicleReportStep.REMINDERS -> navigateToVehicleReminders()
            VehicleReportStep.CERT -> declareCerT()
            else -> {
                isValidate.value = true
            }
        }
    }

    /**
     * Nothing here sets isValidate, so this method leaves the diag step unvalidated. Each call
     * either opens the diag screen or the summary popup again.
     */
    private fun navigateToDiag(){
        if(isValidate.value)
            return
        // Open the diag screen when a tires report exists, otherwise show the diag summary popup
        var didSeyReport = false
        // The first tires report file found opens the diag screen and logs an event; later
        // matching files are skipped. A null file list behaves like an empty
        // one and leads to the summary popup.
        gloveBoxService.getContractGloveBoxFiles()?.forEach {
            if(!didSeyReport && gloveBoxRepository.isTypeOfGloveBox(it, GloveBoxType.TIRES_REPORT)){
                navigationService.navigateFromVehicleReportToVehicleReportDiag()
                val bundle = Bundle()
                bundle.putString("report", "yes")
                tagView(R.string.tag_button_vehicle_report_diag_open, bundle)
                didSeyReport = true
            }
        }

        if(!didSeyReport){
            val bundle = Bundle()
            bundle.putString("report", "no")
            tagView(R.string.tag_button_vehicle_report_diag_open, bundle)
            navigationPopupService.openCarooleDiagSummary("vehicleReport")
        }
    }

    /**
     * Only pops back through navigationService and does no other work.
     */
    override fun navigateToInformationsVehicle() {
                navigationService.back()
    }

    /**
     * Opens the question sheet without an image. Whatever boolean the callback receives, the step
     * is validated with isActivated holding the answer, and a success event is published each time
     * the callback runs.
     */
    private fun declareCT() {
        tagView(R.string.tag_view_vehicle_report_ct)
        navigationPopupService.openBottomSheetVehicleReportQuestionPopIn(
            title = R.string.vehicle_equipment_report_step_ct_title,
            msg = R.string.vehicle_equipment_report_step_ct_message,
            btnTxt = R.string.vehicle_equipment_report_step_button,
            type = VehicleReportQuestionType.CT,
            images = null,
            callBack = {
                tagAction(R.string.tag_button_vehicle_report_ct_validate)
                isActivated.value = it
                isValidate.value = true
                messageService.publish(VehicleReportStepSuccessEvent())
            }
        )
    }

    /**
     * Works like declareCT but shows an image and tags the answer as "yes" or "no" in the bundle.
     */
    private fun declareCerT() {
        tagView(R.string.tag_view_vehicle_report_cert)
        navigationPopupService.openBottomSheetVehicleReportQuestionPopIn(
            title = R.string.vehicle_equipment_report_step_cert_title,
            msg = R.string.vehicle_equipment_report_step_cert_message,
            btnTxt = R.string.vehicle_equipment_report_step_button,
            type = VehicleReportQuestionType.CERT,
            images = R.drawable.vehicle_equipment_vehicle_report_cert_image,
            callBack = {
                val bundle = Bundle()
                bundle.putString("answer", if(it) "yes" else "no")
                tagAction(R.string.tag_button_vehicle_report_cert_validate, bundle)
                isActivated.value = it
                isValidate.value = true
                messageService.publish(VehicleReportStepSuccessEvent())
            }
        )
    }

    /**
     * Prefills the sheet from the session vehicle's mileage. With no contract or vehicle, km is
     * null and the field starts with the text "null".
     */
    private fun majKilometer() {
        tagView(R.string.tag_view_vehicle_report_km)
        val km = sessionService.currentContract?.vehicle?.mileage
        // The sheet shares this state with actionButton. Edits typed into the sheet are read back
        // from kmStr when the button is pressed.
        val kmStr = mutableStateOf(km.toString())

        navigationPopupService.openBottomSheetMajKmPopIn(
            title = R.string.services_book_maj_km_title,
            message = R.string.services_book_maj_km_content,
            editTitle = R.string.service_book_maj_km_edit_title,
            canDismiss = true,
            titleButton = R.string.vehicle_equipment_report_step_button,
            value = kmStr,
            actionButton = {
                tagAction(R.string.tag_button_vehicle_report_km_validate)
                CoroutineScope(Dispatchers.IO).launch {
                    // Spaces are removed before sending, so "12 500" is sent as "12500".
                    val kilometers = kmStr.value.replace(" ", "")

                    // Success updates local data and closes the sheet. GenericError shows the
                    // error message in a snackbar, or an empty one when it is null, and leaves the
                    // sheet open. NetworkError opens a popup that can be dismissed only when
                    // offline data is allowed. Its button closes the dialog and calls majKilometer
                    // again, which rebuilds the field from the session mileage rather than the
                    // typed value.
                    when (val result = maintenanceBookRepository.updateKilometer(kilometers)) {
                        is ResultWrapper.Success -> {
                            // Store the accepted mileage on the local vehicle
                            CoroutineScope(Dispatchers.IO).launch {

                                // Uses the vehicle already in the session, and falls back to the
                                // one stored in the database.
                                val currentVehicle =
                                    sessionService.currentContract?.vehicle ?: run {
                                        contractsRepository.getVehicleFromDataBase()
                                    }
                                // toInt accepts only an optional sign and digits, so "12500"
                                // becomes 12500. Text such as "12,5" throws NumberFormatException.
                                currentVehicle.mileage = kilometers.toInt()

                                // Saves to the database before writing back to the session, so
                                // both hold the same mileage. When currentContract is null, the
                                // session assignment below is skipped.
                                contractsRepository.saveVehicleToDatabase(currentVehicle)

                                sessionService.currentContract?.vehicle = currentVehicle

                                // The mileage event is published before the step success event.
                                isValidate.value = true

                                messageService.publish(MaintenanceBookMileageUpdatedEvent())

                                messageService.publish(VehicleReportStepSuccessEvent())
                            }
                            // Runs right after launching the save coroutine, so the sheet closes
                            // without waiting for the database write.
                            navigationPopupService.closeOpenedDialog()
                        }
                        is ResultWrapper.GenericError -> navigationService.displayMessageSnackbar(
                            result.errorMessage ?: "",
                            true
                        )
                        is ResultWrapper.NetworkError -> navigationPopupService.openBottomSheetInformationButtonPopupIn(
                            title = R.string.dialog_error_network_title,
                            message = R.string.dialog_error_network_content,
                            messageValue = "",
                            canDismiss = settingsService.canUseOfflineData(),
                            buttonTextRes = R.string.dialog_error_network_button,
                            onButtonClick = { navigationPopupService.closeOpenedDialog()
                                majKilometer()
                            }
                        )
                    }
                }
            }
        )
    }

    /**
     * isInitializing comes from the base class. The first call sets it, and later calls return at
     * the check, though no further setup follows either way.
     */
    override fun onInitialize() {
        super.onInitialize()

        if (isInitializing.get()) return
        isInitializing.set(true)
    }
}
