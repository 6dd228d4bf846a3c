package com.dorreto.rooleconnect.views.application.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.dorreto.rooleconnect.R
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Popup with a title, a message and one button. The message resource may hold a %s, filled with
 * messageValue. The button runs actionButton; the popup stays open unless the action closes it.
 */
class InformationButtonBottomSheetDialog(
    dialogContext: Context,
    title: Int,
    message: Int,
    messageValue: String,
    canDismiss: Boolean,
    titleButton: Int,
    actionButton: () -> Unit
) : BottomSheetDialog(dialogContext, R.style.bottomSheetStyle) {

    init {
        setContentView(R.layout.application_dialog_information)
        // If the resource holds no %s, the extra argument is ignored and the text shows unchanged.
        bindInformationDialog(this, title, context.getString(message, messageValue), canDismiss)
        findViewById<AppCompatButton>(R.id.information_dialog_button)?.apply {
            setText(titleButton)
            visibility = View.VISIBLE
            // No dismiss here: an action that should close the popup has to do so itself.
            setOnClickListener { actionButton() }
        }
    }
}
