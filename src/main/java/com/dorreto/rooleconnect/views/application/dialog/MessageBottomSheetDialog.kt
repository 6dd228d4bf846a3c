package com.dorreto.rooleconnect.views.application.dialog

import android.content.Context
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.BaseDorretoDialog
import com.dorreto.rooleconnect.common.viewmodels.application.views.MessageDialogViewModel
import com.dorreto.rooleconnect.databinding.ApplicationDialogMessageBinding

/**
 * Popup showing a title and a message (string resources), closed by its close button.
 */
class MessageBottomSheetDialog(
    dialogContext: Context,
    title: Int,
    message: Int
) : BaseDorretoDialog<ApplicationDialogMessageBinding>(
    R.layout.application_dialog_message,
    dialogContext,
    R.style.bottomSheetStyle
) {
    /**
     * Made once per dialog; initDataBinding hands this same instance to the binding.
     */
    private val messageDialogViewModel = MessageDialogViewModel(title, message)

    override fun initDataBinding() {
        binding.viewModel = messageDialogViewModel
        // The close button is wired here and not through the view model.
        binding.bottomSheetDialogClose.setOnClickListener { dismiss() }
    }
}
