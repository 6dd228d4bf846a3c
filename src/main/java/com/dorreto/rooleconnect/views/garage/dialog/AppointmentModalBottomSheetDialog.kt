package com.dorreto.rooleconnect.views.garage.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.views.application.dialog.bindInformationDialog
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Popup about the garage appointment: one button to book it ([actionTakeAppointment]), one to
 * note an appointment already booked ([actionNoteAppointment]); each closes the popup first.
 */
class AppointmentModalBottomSheetDialog(
    dialogContext: Context,
    actionTakeAppointment: () -> Unit,
    actionNoteAppointment: () -> Unit
) : BottomSheetDialog(dialogContext, R.style.bottomSheetStyle) {

    init {
        setContentView(R.layout.application_dialog_information)
        bindInformationDialog(this, R.string.popup_appointment_title, context.getString(R.string.popup_appointment_message), true)
        button(R.id.information_dialog_button, R.string.popup_appointment_take, actionTakeAppointment)
        button(R.id.information_dialog_second_button, R.string.popup_appointment_note, actionNoteAppointment)
    }

    private fun button(id: Int, text: Int, action: () -> Unit) {
        findViewById<AppCompatButton>(id)?.apply {
            setText(text)
            visibility = View.VISIBLE
            setOnClickListener {
                dismiss()
                action()
            }
        }
    }
}
