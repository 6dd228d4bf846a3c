/*
 * Opens an appointment bottom sheet as a callable closure over a NavigationPopupService, whose
 * openedDialog, dialogs list and navigationService it reads and writes. Invoking it may first
 * close the current dialog. It then builds the sheet on the current fragment's context, removes
 * the background dimming and forces the sheet fully expanded on show. Finally it records the sheet
 * in the service's list and shows it.
 */
package com.dorreto.rooleconnect.common.services

import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.views.garage.dialog.AppointmentBottomSheetDialog

internal class NavigationPopupServiceOpenBottomSheetAppointmentGaragePopupInClosure(
    private val closeParentModal: Boolean,
    private val service: NavigationPopupService,
) : () -> Unit {
    override fun invoke() {
        // Runs before openedDialog is reassigned, while that field still refers to the previous
        // dialog.
        if (closeParentModal) service.closeOpenedDialog()

        service.openedDialog = AppointmentBottomSheetDialog(
            service.navigationService.getCurrentFragment()?.requireContext()!!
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
