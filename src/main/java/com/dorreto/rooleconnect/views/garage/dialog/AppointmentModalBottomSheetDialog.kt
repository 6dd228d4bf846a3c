package com.dorreto.rooleconnect.views.garage.dialog

import android.content.Context
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.viewmodels.gooddeals.views.AppointmentModalViewModel
import com.dorreto.rooleconnect.databinding.GarageDialogTakeAppointmentBinding
import com.dorreto.rooleconnect.di.AppGraph
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject

/**
 * Popup about the garage appointment on its binding: one choice to book it ([actionTakeAppointment]),
 * one to note an appointment already booked ([actionNoteAppointment]); each closes the popup first.
 */
class AppointmentModalBottomSheetDialog(
    dialogContext: Context,
    actionTakeAppointment: () -> Unit,
    actionNoteAppointment: () -> Unit
) : BottomSheetDialog(dialogContext, R.style.bottomSheetStyle) {

    @Inject
    lateinit var viewModelFactory: AppointmentModalViewModel.Factory

    /**
     * Injection must come first, because viewModelFactory is lateinit and is read below.
     */
    init {
        AppGraph.get().injectAppointmentModalBottomSheetDialog(this)
        val binding = GarageDialogTakeAppointmentBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        // Each choice dismisses the popup first, then runs the caller's action.
        binding.viewModel = viewModelFactory.create({ dismiss(); actionTakeAppointment() }, { dismiss(); actionNoteAppointment() })
    }
}
