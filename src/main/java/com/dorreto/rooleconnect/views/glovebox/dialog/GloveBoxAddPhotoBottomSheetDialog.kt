package com.dorreto.rooleconnect.views.glovebox.dialog

import android.content.Context
import com.dorreto.rooleconnect.R

import com.dorreto.rooleconnect.views.application.dialog.bindInformationDialog
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Popup that explains how to add a photo of a document to the glove box.
 */
class GloveBoxAddPhotoBottomSheetDialog(dialogContext: Context) : BottomSheetDialog(dialogContext, R.style.bottomSheetStyle) {

    init {
        // The layout must be set first so the shared binder finds the information dialog's views.
        setContentView(R.layout.application_dialog_information)
        bindInformationDialog(this, R.string.popup_glovebox_add_photo_title, context.getString(R.string.popup_glovebox_add_photo_message), true)
    }
}
