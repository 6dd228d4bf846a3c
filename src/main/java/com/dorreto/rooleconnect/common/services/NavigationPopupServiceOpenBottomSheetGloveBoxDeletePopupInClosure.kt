/*
 * Opens the glove box delete bottom sheet for a given DeleteSource when invoked, using the
 * NavigationPopupService's shared dialog state. It may close the open dialog, then replaces
 * openedDialog with the new sheet and removes the dim. The sheet is tracked in the dialogs list
 * and shown, with no forced expansion.
 */
package com.dorreto.rooleconnect.common.services

import com.dorreto.rooleconnect.common.data.models.app.DeleteSource
import com.dorreto.rooleconnect.views.glovebox.dialog.GloveBoxDeleteBottomSheetDialog

internal class NavigationPopupServiceOpenBottomSheetGloveBoxDeletePopupInClosure(
    private val closeParentModal: Boolean,
    private val service: NavigationPopupService,
    private val deleteSource: DeleteSource,
) : () -> Unit {
    override fun invoke() {
        if (closeParentModal) service.closeOpenedDialog()

        service.openedDialog = GloveBoxDeleteBottomSheetDialog(
            service.navigationService.getCurrentFragment()?.requireContext()!!, deleteSource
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
