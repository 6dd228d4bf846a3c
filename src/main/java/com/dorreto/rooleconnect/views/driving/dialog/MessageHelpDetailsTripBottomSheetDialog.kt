package com.dorreto.rooleconnect.views.driving.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.views.application.dialog.bindInformationDialog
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
        setContentView(R.layout.application_dialog_information)
        bindInformationDialog(this, title, context.getString(message), true)
        findViewById<AppCompatImageView>(R.id.information_dialog_image)?.apply {
            setImageResource(image)
            visibility = View.VISIBLE
        }
        if (needHybridThermMessage) findViewById<AppCompatTextView>(R.id.information_dialog_info)?.apply {
            setText(R.string.popup_hybrid_therm_message)
            visibility = View.VISIBLE
        }
    }
}
