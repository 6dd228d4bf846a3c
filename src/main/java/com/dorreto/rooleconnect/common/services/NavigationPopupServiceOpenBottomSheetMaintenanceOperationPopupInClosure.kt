/*
 * Shows a maintenance-operation bottom sheet for NavigationPopupService, first closing the
 * service's open dialog when closeParentModal is set. The new dialog becomes openedDialog and is
 * added to the service's dialogs list before show(), so the service can close it later. A show
 * listener forces the sheet straight to its expanded state.
 */
package com.dorreto.rooleconnect.common.services

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperation
import com.dorreto.rooleconnect.views.vehicle.dialog.OperationBottomSheetDialog

internal class NavigationPopupServiceOpenBottomSheetMaintenanceOperationPopupInClosure(
  private val closeParentModal: Boolean,
  private val service: NavigationPopupService,
  private val operation: MaintenanceOperation,
) : () -> Unit {
  override fun invoke() {
    if (closeParentModal) {
      service.closeOpenedDialog()
    }

    val fragment = service.navigationService.getCurrentFragment()
    val context = fragment?.requireContext()
    // The context comes from the navigation service's current fragment, so this needs a fragment
    // that is attached when it runs.
    service.openedDialog = OperationBottomSheetDialog(context!!, operation)
    // A dim amount of 0 leaves the screen behind the sheet undarkened.
    if (service.openedDialog?.window != null) service.openedDialog?.window?.setDimAmount(0.0f)
    // Open the sheet fully expanded and skip the collapsed state
    service.openedDialog?.setOnShowListener { di: DialogInterface ->
      if (service.openedDialog != null) {
        val d = service.openedDialog as BottomSheetDialog
        val bottomSheet = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
          BottomSheetBehavior.from(bottomSheet).also {
            // With skipCollapsed set, dragging down from the expanded state hides the sheet
            // instead of stopping at the collapsed height.
            it.skipCollapsed = true
            it.state = BottomSheetBehavior.STATE_EXPANDED
          }
        }
      }
    }
    if (service.openedDialog != null) {
      service.dialogs.add(service.openedDialog!!)
    }
    service.openedDialog?.show()
  }
}
