package com.dorreto.rooleconnect.views.connectedservices.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.views.application.dialog.bindInformationDialog
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Popup with an optional icon, a title, a message (its %s filled with messageValue) and two
 * buttons, each titled and run by its button view model; showLoading shows a loader under them.
 */
class ServiceRxDeactivationBottomSheetDialog(
    dialogContext: Context,
    title: Int,
    message: Int,
    icon: Int,
    iconVisible: Boolean,
    messageValue: String,
    canDismiss: Boolean,
    showLoading: Boolean,
    button: ObservableField<DorretoButtonViewModel>,
    secondButton: ObservableField<DorretoButtonViewModel>
) : BottomSheetDialog(dialogContext, R.style.bottomSheetStyle) {

    init {
        // The layout must be set first, because every lookup below searches it.
        setContentView(R.layout.application_dialog_information)
        // message is formatted with messageValue as its only argument.
        bindInformationDialog(this, title, context.getString(message, messageValue), canDismiss)
        // Without iconVisible, the image keeps the visibility the layout gives it, and icon is
        // ignored.
        if (iconVisible) {
            findViewById<AppCompatImageView>(R.id.information_dialog_image)?.apply {
                setImageResource(icon)
                visibility = View.VISIBLE
            }
        }
        showButton(R.id.information_dialog_button, button.get())
        showButton(R.id.information_dialog_second_button, secondButton.get())
        findViewById<View>(R.id.information_dialog_progress)?.visibility = if (showLoading) View.VISIBLE else View.GONE
    }

    private fun showButton(id: Int, viewModel: DorretoButtonViewModel?) {
        // A null view model leaves that button as the layout has it.
        viewModel ?: return
        findViewById<AppCompatButton>(id)?.apply {
            viewModel.title.get()?.let { setText(it) }
            // Only an explicit false disables the button; a null value counts as enabled.
            isEnabled = viewModel.isEnable.get() != false
            visibility = View.VISIBLE
            // The click only reaches the view model; this dialog does not dismiss itself here.
            setOnClickListener { viewModel.click() }
        }
    }
}
