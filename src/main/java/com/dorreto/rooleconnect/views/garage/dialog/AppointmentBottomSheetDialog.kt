package com.dorreto.rooleconnect.views.garage.dialog

import android.content.Context
import com.dorreto.rooleconnect.R

import com.dorreto.rooleconnect.views.application.dialog.bindInformationDialog
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Popup that invites to book an appointment with the garage.
 */
class AppointmentBottomSheetDialog(dialogContext: Context) : BottomSheetDialog(dialogContext, R.style.bottomSheetStyle) {

    init {
        // The layout must be set first so the shared binder finds the information dialog's views.
        setContentView(R.layout.application_dialog_information)
        bindInformationDialog(this, R.string.popup_appointment_title, context.getString(R.string.popup_appointment_message), true)
    }
}
