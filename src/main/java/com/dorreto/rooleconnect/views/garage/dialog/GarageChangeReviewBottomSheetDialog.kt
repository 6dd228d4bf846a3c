package com.dorreto.rooleconnect.views.garage.dialog

import android.content.Context
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Dealer
import com.dorreto.rooleconnect.views.application.dialog.bindInformationDialog
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Popup that shows the garage just chosen: its name and address.
 */
class GarageChangeReviewBottomSheetDialog(dialogContext: Context, dealer: Dealer) : BottomSheetDialog(dialogContext, R.style.bottomSheetStyle) {

    init {
        setContentView(R.layout.application_dialog_information)
        bindInformationDialog(this, R.string.popup_garage_change_review_title, listOfNotNull(dealer.name, dealer.address).joinToString("\n"), true)
    }
}
