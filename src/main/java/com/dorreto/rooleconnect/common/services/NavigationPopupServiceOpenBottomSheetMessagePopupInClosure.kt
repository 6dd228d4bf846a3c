/*
 * Shows a bottom-sheet message built from title and message resource ids, first closing the
 * service's current dialog when closeParentModal is set. Like the maintenance-operation sheet, it
 * is stored as openedDialog and added to dialogs before it is shown, with no background dim.
 * Unlike that sheet, it keeps the default expansion.
 */
package com.dorreto.rooleconnect.common.services

import com.dorreto.rooleconnect.views.application.dialog.MessageBottomSheetDialog

internal class NavigationPopupServiceOpenBottomSheetMessagePopupInClosure(
  private val closeParentModal: Boolean,
  private val service: NavigationPopupService,
  private val title: Int,
  private val message: Int,
) : () -> Unit {
  override fun invoke() {
    if (closeParentModal) {
      service.closeOpenedDialog()
    }

    val fragment = service.navigationService.getCurrentFragment()
    val context = fragment?.requireContext()
    service.openedDialog = MessageBottomSheetDialog(context!!, title, message)
    if (service.openedDialog?.window != null) service.openedDialog?.window?.setDimAmount(0.0f)
    if (service.openedDialog != null) {
      service.dialogs.add(service.openedDialog!!)
    }
    service.openedDialog?.show()
  }
}
