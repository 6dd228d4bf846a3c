package com.dorreto.rooleconnect.views.application.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.dorreto.rooleconnect.R
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Popup with a title, a message and one action: a button with its image and title, and an
 * information text under it. The button runs actionButton; the popup stays open (the mandatory
 * update popup uses it).
 */
class InformationActionBottomSheetDialog(
    dialogContext: Context,
    title: Int,
    message: Int,
    canDismiss: Boolean,
    imageButton: Int,
    titleButton: Int,
    infoButton: Int,
    actionButton: () -> Unit
) : BottomSheetDialog(dialogContext, R.style.bottomSheetStyle) {

    init {
        setContentView(R.layout.application_dialog_information)
        // canDismiss false hides the close button and blocks back and outside taps, so the action
        // is the only way on.
        bindInformationDialog(this, title, context.getString(message), canDismiss)
        findViewById<AppCompatButton>(R.id.information_dialog_button)?.apply {
            setText(titleButton)
            // The image goes on the start side, left or right by layout direction; the zeros leave
            // the other sides empty.
            setCompoundDrawablesRelativeWithIntrinsicBounds(imageButton, 0, 0, 0)
            visibility = View.VISIBLE
            // The popup is not dismissed here, so it stays up until the action closes it or the
            // app moves on.
            setOnClickListener { actionButton() }
        }
        findViewById<AppCompatTextView>(R.id.information_dialog_info)?.apply {
            setText(infoButton)
            visibility = View.VISIBLE
        }
    }
}
