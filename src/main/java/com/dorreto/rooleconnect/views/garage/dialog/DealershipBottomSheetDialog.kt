package com.dorreto.rooleconnect.views.garage.dialog

import android.content.Context
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.views.application.dialog.bindInformationDialog
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Popup that tells about the dealership network of the garage.
 */
class DealershipBottomSheetDialog(dialogContext: Context) : BottomSheetDialog(dialogContext, R.style.bottomSheetStyle) {

    init {
        setContentView(R.layout.application_dialog_information)
        bindInformationDialog(this, R.string.popup_dealership_title, context.getString(R.string.popup_dealership_message), true)
    }
}
