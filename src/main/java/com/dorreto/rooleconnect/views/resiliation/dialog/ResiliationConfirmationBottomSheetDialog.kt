package com.dorreto.rooleconnect.views.resiliation.dialog

import android.content.Context
import com.dorreto.rooleconnect.R

import com.dorreto.rooleconnect.views.application.dialog.bindInformationDialog
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Popup that confirms the cancellation request was sent.
 */
class ResiliationConfirmationBottomSheetDialog(dialogContext: Context) : BottomSheetDialog(dialogContext, R.style.bottomSheetStyle) {

    init {
        setContentView(R.layout.application_dialog_information)
        // Uses the shared information layout with the cancellation confirmation title and message.
        bindInformationDialog(this, R.string.popup_resiliation_confirmation_title, context.getString(R.string.popup_resiliation_confirmation_message), true)
    }
}
