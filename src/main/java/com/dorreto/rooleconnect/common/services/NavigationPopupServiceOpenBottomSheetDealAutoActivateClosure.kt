/*
 * Opens the deal activation bottom sheet for one dealAutoId when invoked, handing actionOnSuccess
 * to the dialog. It installs no show listener, so the opening state is whatever the dialog itself
 * sets. Otherwise it follows the same close, undim, register and show steps on the
 * NavigationPopupService.
 */
package com.dorreto.rooleconnect.common.services

import com.dorreto.rooleconnect.views.gooddeals.dialog.DealAutoActivateBottomSheetDialog

internal class NavigationPopupServiceOpenBottomSheetDealAutoActivateClosure(
    private val closeParentModal: Boolean,
    private val service: NavigationPopupService,
    private val dealAutoId: String,
    private val actionOnSuccess: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (closeParentModal) service.closeOpenedDialog()

        service.openedDialog = DealAutoActivateBottomSheetDialog(
            service.navigationService.getCurrentFragment()?.requireContext()!!,
            dealAutoId,
            actionOnSuccess,
        )
        if (service.openedDialog?.window != null) {
            service.openedDialog?.window?.setDimAmount(0.0f)
        }

        if (service.openedDialog != null) {
            service.dialogs.add(service.openedDialog!!)
        }

        service.openedDialog?.show()
    }
}
