/*
 * Drives one fast-action tile on the vehicle screen, chosen by fastActionType: appointment,
 * reminder, report or diagnostic. onInitialize fills the logo, description and tag observables
 * that the view binds to. onActionClicked turns a tap into tagging plus a popup or navigation
 * call. For the diagnostic action, onInitialize starts a background check of
 * sessionService.isCarooleEnabled and stores the result in isCarooleEnable. openCarooleTunnel
 * later reads that flag to choose between the Caroole popup and a contact popup, so a tap made
 * before the check finishes sees the default false.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views

import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.databinding.ObservableField

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.BaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.services.IDealsService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServiceBookFastActionViewModel
import com.dorreto.rooleconnect.common.data.models.app.ContactDialogType
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperationType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ServiceBookFastActionViewModel(
    sessionService: ISessionService,
    navigationService: INavigationService,
    tagService: ITagService,
    navigationPopupService: INavigationPopupService,
    private val dealsRepository: IDealsService,
    override val fastActionType: DorretoVehicleFastAction
) : BaseAppViewModel(sessionService, navigationService, tagService, navigationPopupService), IServiceBookFastActionViewModel {
    /**
     * Written from an IO coroutine and read on the main thread; only the Diag branch of
     * onInitialize ever sets it.
     */
    private var isCarooleEnable: Boolean = false
    override val logo: ObservableField<Int> = ObservableField()
    override val description: ObservableField<Int> = ObservableField(R.string.vehicle_fast_action_appointement)
    /**
     * Only the Diag branch changes tag and displayTag, so the other tiles keep an empty tag that
     * is hidden.
     */
    override val tag: ObservableField<Int> = ObservableField(R.string.empty_resource)
    override val displayTag: ObservableField<Boolean> = ObservableField(false)

    override fun onActionClicked() {
        when (fastActionType) {
            DorretoVehicleFastAction.Appointement -> {
                tagService.tagView(R.string.tag_view_vehicle_appointment)
                navigationPopupService.openBottomSheetAppointmentModalPopupIn(actionTakeAppointment = {
                    tagService.tagView(R.string.tag_button_garage_appointment, Bundle().apply {
                        putString("from", "vehicle")
                    })

                    val currentContract = sessionService.currentContract!!

                    dealsRepository.takeAppointment(currentContract)
                }, actionNoteAppointment = {
                    // Close the current dialog before starting the new one
                    navigationPopupService.closeOpenedDialog()
                    Handler(Looper.getMainLooper()).postDelayed({
                        navigationService.navigateToOperationDeclaration(MaintenanceOperationType.APPOINTMENT)
                    }, 200)

                }, closeParentModal = false)
            }
            DorretoVehicleFastAction.Diag -> {
                openCarooleTunnel()
            }
            DorretoVehicleFastAction.Reminder -> {
                navigationService.navigateToOperationDeclaration(MaintenanceOperationType.REMINDER)
            }
            DorretoVehicleFastAction.Report -> {
                tagAction(R.string.tag_view_vehicle_consult_report, Bundle().apply {
                    putString("source", "vehicle")
                })
                navigationPopupService.openVehicleReportSummary()
            }
        }
    }

    /**
     * Consumes the long press by returning true, and does nothing else.
     */
    override fun onLongClicked(): Boolean {
        return true
    }

    override fun onInitialize() {
        super.onInitialize()
        when (fastActionType) {
            DorretoVehicleFastAction.Appointement    -> {
                logo.set(R.drawable.vehicle_fast_action_more)
                description.set(R.string.vehicle_fast_action_appointement)
            }

            DorretoVehicleFastAction.Reminder -> {
                logo.set(R.drawable.vehicle_fast_action_bookmark)
                description.set(R.string.vehicle_fast_action_reminder)
            }

            DorretoVehicleFastAction.Report -> {
                logo.set(R.drawable.vehicle_fast_action_report)
                description.set(R.string.vehicle_fast_action_report)
            }

            DorretoVehicleFastAction.Diag -> {
                logo.set(R.drawable.vehicle_fast_action_wheel)
                description.set(R.string.vehicle_fast_action_diag)
                tag.set(R.string.vehicle_fast_action_diag_tag)
                displayTag.set(true)

                // Check whether the Caroole tunnel is enabled
                CoroutineScope(Dispatchers.IO).launch {
                    val url = sessionService.isCarooleEnabled()
                    isCarooleEnable = url
                }
            }
        }
    }

    /**
     * onActionClicked calls this without arguments, so skipDiag reaches openCaroolePopup as false.
     */
    private fun openCarooleTunnel(skipDiag: Boolean = false) {

        tagAction(R.string.tag_button_carool_open)

        // Main.immediate runs the block at once if already on the main thread and otherwise
        // dispatches it there, so either popup opens on the UI thread.
        CoroutineScope(Dispatchers.Main.immediate).launch {
            if (isCarooleEnable) {
                tagView(R.string.tag_view_carool_open)
                navigationPopupService.openCaroolePopup(skipDiag = skipDiag)
            } else {
                navigationPopupService.openContactDorretoPopupIn(ContactDialogType.Caroole)
            }
        }
    }
}
