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

        // Throws if no fragment is current, since the context is forced non-null.
        service.openedDialog = MaintenanceOperationDeleteBottomSheetDialog(
            service.navigationService.getCurrentFragment()?.requireContext()!!, operationId
        )

        if (service.openedDialog?.window != null) {
            service.openedDialog?.window?.setDimAmount(0.0f)
        }

        // Tracked so the service can dismiss it later.
        if (service.openedDialog != null) {
            service.dialogs.add(service.openedDialog!!)
        }

        service.openedDialog?.show()
    }
}
