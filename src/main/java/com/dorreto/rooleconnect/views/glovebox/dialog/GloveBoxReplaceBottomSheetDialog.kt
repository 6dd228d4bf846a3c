package com.dorreto.rooleconnect.views.glovebox.dialog

import android.content.Context
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.data.models.app.GloveBoxType
import com.dorreto.rooleconnect.views.application.dialog.bindInformationDialog
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Popup that warns that a document of [type] already in the glove box will be replaced.
 */
class GloveBoxReplaceBottomSheetDialog(dialogContext: Context, type: GloveBoxType) : BottomSheetDialog(dialogContext, R.style.bottomSheetStyle) {

    init {
        setContentView(R.layout.application_dialog_information)
        // The message is followed by a space and the type's name in brackets.
        bindInformationDialog(this, R.string.popup_glovebox_replace_title, context.getString(R.string.popup_glovebox_replace_message) + " (" + type.name + ")", true)
    }
}
