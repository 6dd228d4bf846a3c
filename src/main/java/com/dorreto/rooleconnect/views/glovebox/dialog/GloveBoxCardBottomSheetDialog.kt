package com.dorreto.rooleconnect.views.glovebox.dialog

import android.content.Context
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.data.models.app.GloveBoxDocument
import com.dorreto.rooleconnect.views.application.dialog.bindInformationDialog
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Popup that shows a glove-box document: its name (or its kind when unnamed).
 */
class GloveBoxCardBottomSheetDialog(dialogContext: Context, document: GloveBoxDocument) : BottomSheetDialog(dialogContext, R.style.bottomSheetStyle) {

    init {
        setContentView(R.layout.application_dialog_information)
        // An unnamed document shows its type's name as it stands, not a translated label.
        bindInformationDialog(this, R.string.popup_glovebox_card_title, document.name ?: document.type.name, true)
    }
}
