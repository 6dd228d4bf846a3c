package com.dorreto.rooleconnect.views.connexion.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.services.IAuthenticationAuth0Service
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.views.application.dialog.bindInformationDialog
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Asks to confirm the log out; confirming signs the member out and goes back to the phone number
 * screen.
 */
class DisconnectionBottomSheetDialog(dialogContext: Context) : BottomSheetDialog(dialogContext, R.style.bottomSheetStyle) {

    init {
        // The layout must be set before bindInformationDialog and findViewById, which look up its
        // views.
        setContentView(R.layout.application_dialog_information)
        bindInformationDialog(this, R.string.disconnection_title, context.getString(R.string.disconnection_message), true)
        // If the button is absent, the dialog shows the message with no log out action.
        findViewById<AppCompatButton>(R.id.information_dialog_button)?.apply {
            setText(R.string.menu_logout_btn_title)
            visibility = View.VISIBLE
            setOnClickListener {
                // Closes first, then signs out, and only then navigates; loadConnection always
                // follows disconnect.
                dismiss()
                IoC.getInstance<IAuthenticationAuth0Service>().disconnect()
                IoC.getInstance<INavigationService>().loadConnection()
            }
        }
    }
}
