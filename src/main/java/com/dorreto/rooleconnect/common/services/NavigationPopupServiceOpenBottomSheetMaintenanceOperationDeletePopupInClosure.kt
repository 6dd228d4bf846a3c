package com.dorreto.rooleconnect.common.services

import com.dorreto.rooleconnect.views.vehicle.dialog.MaintenanceOperationDeleteBottomSheetDialog

/**
 * Opens the maintenance operation delete sheet for operationId, in the default sheet state.
 */
internal class NavigationPopupServiceOpenBottomSheetMaintenanceOperationDeletePopupInClosure(
    private val closeParentModal: Boolean,
    private val service: NavigationPopupService,
    private val operationId: String,
) : () -> Unit {
    override fun invoke() {
        if (closeParentModal) service.closeOpenedDialog()

        // Throws if no fragment is current. The delete sheet is a dialog fragment, shown on the
        // current fragment's child fragment manager (not tracked with the service's dialogs).
        MaintenanceOperationDeleteBottomSheetDialog(operationId)
            .show(service.navigationService.getCurrentFragment()!!.childFragmentManager, null)
    }
}
