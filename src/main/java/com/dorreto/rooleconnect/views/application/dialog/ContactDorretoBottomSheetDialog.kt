package com.dorreto.rooleconnect.views.application.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.data.models.app.ContactDialogType
import com.dorreto.rooleconnect.common.utils.IoC
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Popup shown when a feature is not open to the member: says so for the contact type (or shows
 * the given message) and offers to contact Dorreto, which opens the question sheet as the menu's
 * contact entry does.
 */
class ContactDorretoBottomSheetDialog(
    dialogContext: Context,
    contactType: ContactDialogType,
    isEmergency: Boolean,
    message: Int?
) : BottomSheetDialog(dialogContext, R.style.bottomSheetStyle) {

    init {
        setContentView(R.layout.application_dialog_information)
        // A given message wins over the default text for the contact type.
        val text = message ?: when (contactType) {
            ContactDialogType.GoodDeals -> R.string.contact_dorreto_good_deals_message
            ContactDialogType.Caroole -> R.string.contact_dorreto_caroole_message
            ContactDialogType.Guarantees -> R.string.contact_dorreto_guarantees_message
        }
        // This popup can always be dismissed.
        bindInformationDialog(this, R.string.contact_dorreto_title, context.getString(text), true)
        // The emergency text reuses the information block, which stays hidden otherwise.
        if (isEmergency) {
            findViewById<AppCompatTextView>(R.id.information_dialog_info)?.apply {
                setText(R.string.contact_dorreto_emergency)
                visibility = View.VISIBLE
            }
        }
        findViewById<AppCompatButton>(R.id.information_dialog_button)?.apply {
            setText(R.string.assurance_contact_action_btn_title)
            visibility = View.VISIBLE
            setOnClickListener {
                // The popup is closed before navigating, so it is not left over the question
                // sheet.
                dismiss()
                IoC.getInstance<INavigationService>().navigateFromMenuToContact()
            }
        }
    }
}
