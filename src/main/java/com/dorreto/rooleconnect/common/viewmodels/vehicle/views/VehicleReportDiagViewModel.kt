/*
 * Backs the vehicle report diagnostic screen, exposing summary string resources and one report
 * card as observable Compose state. onInitialize first replaces the card with a blank one, then
 * scans the contract's glove box files and fills the card from the first tires report it finds.
 * openDiag records a tag action and runs two navigation calls in sequence; validateDiag publishes
 * two success events and then goes back.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.BaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.repository.IGloveBoxRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IFilesService
import com.dorreto.rooleconnect.common.base.interfaces.services.IGloveBoxService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxReportCardViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IVehicleReportDiagViewModel
import com.dorreto.rooleconnect.common.data.models.app.GloveBoxType
import com.dorreto.rooleconnect.common.events.vehicle.VehicleReportDiagSuccessEvent
import com.dorreto.rooleconnect.common.events.vehicle.VehicleReportStepSuccessEvent
import com.dorreto.rooleconnect.common.services.MessageService
import com.dorreto.rooleconnect.common.viewmodels.glovebox.views.GloveBoxReportCardViewModel

import javax.inject.Inject

/**
 * The first four services are passed to the base class and again to every card view model built
 * here.
 */
class VehicleReportDiagViewModel @Inject constructor(
    navigationService: INavigationService,
    navigationPopupService: INavigationPopupService,
    tagService: ITagService,
    sessionService: ISessionService,
    private val fileService: IFilesService,
    private val messageService: MessageService,
    private val gloveBoxService: IGloveBoxService,
    private val gloveBoxRepository: IGloveBoxRepository
) : BaseAppViewModel(
    sessionService,
    navigationService,
    tagService,
    navigationPopupService
), IVehicleReportDiagViewModel {
    override val summaryTitle = mutableIntStateOf(R.string.vehicle_equipment_report_summary_title)
    override val summaryContent = mutableIntStateOf(R.string.vehicle_equipment_report_summary_content)
    /**
     * Starts as a blank card; onInitialize replaces it on each run, so observers of this state see
     * the newest card.
     */
    override val diag: MutableState<IGloveBoxReportCardViewModel> = mutableStateOf(
        GloveBoxReportCardViewModel(
            sessionService,
            navigationService,
            tagService,
            navigationPopupService,
            fileService
        )
    )

    override fun openDiag() {
        tagAction(R.string.tag_button_vehicle_report_start)
        // Runs before navigateToVehicleReport, so the two navigation requests are issued in this
        // order.
        navigationService.navigateFromServiceBookToVehicleInformations()
        navigationService.navigateToVehicleReport()
    }

    override fun newDiag() {
        navigationPopupService.openCarooleDiagSummary("vehicleReport")
    }

    override fun navigateBack() {
        navigationService.back()
    }

    override fun validateDiag() {
        // Diag success is published before step success, and both are published before
        // navigateBack.
        messageService.publish(VehicleReportDiagSuccessEvent())
        messageService.publish(VehicleReportStepSuccessEvent())
        navigateBack()
    }

    override fun onInitialize() {
        super.onInitialize()
        // A blank card is set first so that a tires report from an earlier run does not stay shown
        // when no matching file is found now.
        diag.value =
            GloveBoxReportCardViewModel(
                sessionService,
                navigationService,
                tagService,
                navigationPopupService,
                fileService
            )

        val gloveBoxFiles = gloveBoxService.getContractGloveBoxFiles()
        // A null result leaves the blank card from the step above.
        if (gloveBoxFiles != null) {
            for (file in gloveBoxFiles) {
                // Only the first file of type TIRES_REPORT is used; later matches are ignored
                // because of the break below.
                if (gloveBoxRepository.isTypeOfGloveBox(file, GloveBoxType.TIRES_REPORT)) {
                    // This local shadows the property but refers to the same MutableState, so the
                    // assignment below updates the observed card.
                    val diag = diag
                    diag.value = GloveBoxReportCardViewModel(
                        sessionService,
                        navigationService,
                        tagService,
                        navigationPopupService,
                        fileService
                    ).apply {
                        title.intValue = R.string.vehicle_equipment_tires_report_glovebox_item_title
                        date.value = file.creationDate
                        // A null file path becomes an empty link.
                        link.value = file.filePath ?: ""
                        docType.value = GloveBoxType.TIRES_REPORT
                    }
                    break
                }
            }
        }
        // Reached whether or not a file matches, since a match only leaves the loop.
        isInitializing.set(true)
    }
}
