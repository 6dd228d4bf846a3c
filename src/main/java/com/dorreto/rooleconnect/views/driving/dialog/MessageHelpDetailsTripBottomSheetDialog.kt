package com.dorreto.rooleconnect.views.driving.dialog

import android.content.Context
import android.view.LayoutInflater
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.viewmodels.application.views.MessageDialogViewModel
import com.dorreto.rooleconnect.databinding.DrivingFragmentMessageHelpDetailsTripBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Help popup of a trip's details: a title, an image and a message (resources), plus the hybrid
 * vehicles' note when [needHybridThermMessage].
 */
class MessageHelpDetailsTripBottomSheetDialog(
    fragmentContext: Context,
    title: Int,
    message: Int,
    image: Int,
    needHybridThermMessage: Boolean
) : BottomSheetDialog(fragmentContext, R.style.bottomSheetStyle) {

    init {
        val binding = DrivingFragmentMessageHelpDetailsTripBinding.inflate(LayoutInflater.from(context), null, false)
        // 0 is not a valid resource id and stands for no hybrid note; the note's id is passed only
        // when needHybridThermMessage.
        binding.viewModel = MessageDialogViewModel(title, message, image, if (needHybridThermMessage) R.string.popup_hybrid_therm_message else 0)
        binding.bottomSheetDialogClose.setOnClickListener { dismiss() }
        // Bindings are applied at once, so the views hold their values before the dialog is shown.
        binding.executePendingBindings()
        setContentView(binding.root)
    }
}
