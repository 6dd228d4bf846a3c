package com.dorreto.rooleconnect.views.glovebox.dialog

import android.content.Context
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.data.models.app.DeleteSource
import com.dorreto.rooleconnect.views.application.dialog.bindInformationDialog
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Popup about deleting a document (from an invoice being edited or viewed, [deleteSource]).
 */
class GloveBoxDeleteBottomSheetDialog(dialogContext: Context, deleteSource: DeleteSource) : BottomSheetDialog(dialogContext, R.style.bottomSheetStyle) {

    init {
        // The layout must be set first so the shared binder finds the information dialog's views.
        setContentView(R.layout.application_dialog_information)
        bindInformationDialog(this, R.string.popup_glovebox_delete_title, context.getString(R.string.popup_glovebox_delete_message), true)
    }
}
