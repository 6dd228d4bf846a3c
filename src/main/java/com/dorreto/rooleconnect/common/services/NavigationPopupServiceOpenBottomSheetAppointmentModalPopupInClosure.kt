/*
 * Opens an appointment modal bottom sheet that carries two caller actions, as a no-argument
 * closure over a NavigationPopupService. The sheet is built on the current fragment's context and
 * stored as the service's openedDialog. It is undimmed, forced fully expanded when shown, added to
 * the service's dialogs list and then shown. The take and note actions are passed straight to the
 * dialog unchanged.
 */
package com.dorreto.rooleconnect.common.services

import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.views.garage.dialog.AppointmentModalBottomSheetDialog

internal class NavigationPopupServiceOpenBottomSheetAppointmentModalPopupInClosure(
    private val closeParentModal: Boolean,
    private val service: NavigationPopupService,
    private val actionTakeAppointment: () -> Unit,
    private val actionNoteAppointment: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (closeParentModal) service.closeOpenedDialog()

        // Throws if no fragment is current, because the nullable context chain ends in a non-null
        // assertion.
        service.openedDialog = AppointmentModalBottomSheetDialog(
            service.navigationService.getCurrentFragment()?.requireContext()!!,
            actionTakeAppointment,
            actionNoteAppointment
        )

        if (service.openedDialog?.window != null) {
            service.openedDialog?.window?.setDimAmount(0.0f)
        }

        // Open the sheet fully expanded, skipping the collapsed peek state
        service.openedDialog?.setOnShowListener { dialog ->
            service.openedDialog
                ?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                ?.let { bottomSheet ->
                    BottomSheetBehavior.from(bottomSheet).run {
                        skipCollapsed = true
                        state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
        }

        if (service.openedDialog != null) {
            service.dialogs.add(service.openedDialog!!)
        }

        service.openedDialog?.show()
    }
}
