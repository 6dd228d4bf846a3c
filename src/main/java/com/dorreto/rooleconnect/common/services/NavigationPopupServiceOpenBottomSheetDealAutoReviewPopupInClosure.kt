/*
 * Opens the good-deal review bottom sheet for a list of deal ids when invoked, passing
 * actionSuccess, which receives an IReview, to the dialog. It follows the same sequence on the
 * NavigationPopupService: an optional close of the open dialog, then creation on the current
 * fragment's context. The window is set up, full expansion is forced on show, the sheet is
 * registered in the dialogs list and then shown.
 */
package com.dorreto.rooleconnect.common.services

import android.view.WindowManager
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.models.IReview
import com.dorreto.rooleconnect.views.gooddeals.dialog.DealAutoReviewBottomSheetDialog

internal class NavigationPopupServiceOpenBottomSheetDealAutoReviewPopupInClosure(
    private val closeParentModal: Boolean,
    private val service: NavigationPopupService,
    private val goodDealIds: List<String>,
    private val actionSuccess: (review: IReview) -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (closeParentModal) service.closeOpenedDialog()

        service.openedDialog = DealAutoReviewBottomSheetDialog(
            service.navigationService.getCurrentFragment()?.requireContext()!!,
            goodDealIds,
            actionSuccess,
        )

        if (service.openedDialog?.window != null) {
            service.openedDialog?.window?.setDimAmount(0.0f)
            // Resize mode shrinks the window when the soft keyboard opens, so the review's input
            // stays above the keyboard instead of being covered.
            service.openedDialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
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
