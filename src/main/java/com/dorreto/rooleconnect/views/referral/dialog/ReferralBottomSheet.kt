package com.dorreto.rooleconnect.views.referral.dialog

import android.content.Context
import com.dorreto.rooleconnect.R

import com.dorreto.rooleconnect.views.application.dialog.bindInformationDialog
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Popup that invites to refer a friend.
 */
class ReferralBottomSheet(dialogContext: Context) : BottomSheetDialog(dialogContext, R.style.bottomSheetStyle) {

    init {
        setContentView(R.layout.application_dialog_information)
        // Fills the shared information layout with the referral title and message.
        bindInformationDialog(this, R.string.popup_referral_title, context.getString(R.string.popup_referral_message), true)
    }
}
