package com.dorreto.rooleconnect.views.application.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.dorreto.rooleconnect.R
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Popup that shows a title and a message (string resources), and, when given, an information
 * block with its own title. The close button is there only when the popup can be dismissed.
 */
class InformationBottomSheetDialog(
    dialogContext: Context,
    title: Int,
    message: Int,
    information: Int?,
    informationTitle: Int?,
    canDismiss: Boolean
) : BottomSheetDialog(dialogContext, R.style.bottomSheetStyle) {

    init {
        setContentView(R.layout.application_dialog_information)
        bindInformationDialog(this, title, context.getString(message), canDismiss)
        // Each block appears only when its resource is given; a null keeps the layout's own
        // visibility.
        information?.let { showText(R.id.information_dialog_info, it) }
        informationTitle?.let { showText(R.id.information_dialog_info_title, it) }
    }

    /**
     * Sets the text and reveals the view; an id absent from the layout is skipped.
     */
    private fun showText(id: Int, text: Int) {
        findViewById<AppCompatTextView>(id)?.apply {
            setText(text)
            visibility = View.VISIBLE
        }
    }
}

/**
 * Fills the title, message and close button of application_dialog_information, shared by the
 * information popups.
 */
internal fun bindInformationDialog(dialog: BottomSheetDialog, title: Int, message: String, canDismiss: Boolean) {
    // false blocks the back button and outside taps, so only code can close the popup.
    dialog.setCancelable(canDismiss)
    dialog.findViewById<AppCompatTextView>(R.id.information_dialog_title)?.setText(title)
    // The message arrives as a resolved string, so callers can format it before passing it in.
    dialog.findViewById<AppCompatTextView>(R.id.information_dialog_message)?.text = message
    dialog.findViewById<View>(R.id.bottom_sheet_dialog_close)?.apply {
        // GONE, not INVISIBLE, so the hidden close button takes no room.
        visibility = if (canDismiss) View.VISIBLE else View.GONE
        setOnClickListener { dialog.dismiss() }
    }
}
