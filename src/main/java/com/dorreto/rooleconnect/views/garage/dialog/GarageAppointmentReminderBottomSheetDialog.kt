package com.dorreto.rooleconnect.views.garage.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ObservableList
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ICardIconViewModel
import com.dorreto.rooleconnect.common.viewmodels.garage.views.GarageAppointmentReminderViewModel
import com.dorreto.rooleconnect.di.AppGraph
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The appointment reminder of GarageAppointmentReminderViewModel: the member's dealership, its
 * active auto deals, and the buttons to book an appointment or to go to the garage page.
 */
class GarageAppointmentReminderBottomSheetDialog(dialogContext: Context) : BottomSheetDialog(dialogContext, R.style.bottomSheetStyle) {
    /**
     * Created with the dialog; init starts it and dismissal cleans it up.
     */
    val viewModel: GarageAppointmentReminderViewModel = AppGraph.get().viewModelFactory().create(GarageAppointmentReminderViewModel::class.java)

    init {
        // The content view must be set before any findViewById. Lookups are null-safe, so a view
        // absent from the layout is skipped.
        setContentView(R.layout.garage_dialog_appointment_reminder)
        viewModel.onInitialize()
        findViewById<View>(R.id.bottom_sheet_dialog_close)?.setOnClickListener { dismiss() }
        // Group, garage and button texts are read once at creation and do not follow later model
        // changes. Only the deals list does.
        findViewById<TextView>(R.id.garage_reminder_group)?.text = viewModel.group.get()
        findViewById<TextView>(R.id.garage_reminder_garage)?.text =
            listOfNotNull(viewModel.garageName.get(), viewModel.garageAddress.get(), viewModel.phone.get()).joinToString("\n")
        button(R.id.garage_reminder_appointment, viewModel.appointmentButtonViewModel.get())
        button(R.id.garage_reminder_garage_button, viewModel.garageButtonViewModel.get())
        showDeals()
        // Every kind of list change redraws the whole deals list.
        val dealsChanged = object : ObservableList.OnListChangedCallback<ObservableList<ICardIconViewModel>>() {
            override fun onChanged(sender: ObservableList<ICardIconViewModel>?) = showDeals()
            override fun onItemRangeChanged(sender: ObservableList<ICardIconViewModel>?, start: Int, count: Int) = showDeals()
            override fun onItemRangeInserted(sender: ObservableList<ICardIconViewModel>?, start: Int, count: Int) = showDeals()
            override fun onItemRangeMoved(sender: ObservableList<ICardIconViewModel>?, from: Int, to: Int, count: Int) = showDeals()
            override fun onItemRangeRemoved(sender: ObservableList<ICardIconViewModel>?, start: Int, count: Int) = showDeals()
        }
        viewModel.activeDeals.addOnListChangedCallback(dealsChanged)
        // The callback is removed on dismiss, so the model stops calling into this dialog.
        setOnDismissListener {
            viewModel.activeDeals.removeOnListChangedCallback(dealsChanged)
            viewModel.cleanup()
        }
    }

    /**
     * With no model, the button keeps its layout text and a click does nothing.
     */
    private fun button(id: Int, button: com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel?) {
        findViewById<Button>(id)?.apply {
            button?.title?.get()?.let { setText(it) }
            setOnClickListener { button?.click() }
        }
    }

    /**
     * Rebuilt in full. A deal without an icon shows its text only.
     */
    private fun showDeals() {
        val list = findViewById<LinearLayout>(R.id.garage_reminder_deals) ?: return
        list.removeAllViews()
        viewModel.activeDeals.forEach { deal ->
            list.addView(AppCompatTextView(context).apply {
                text = deal.content.get()
                deal.icon.get()?.let { setCompoundDrawablesRelativeWithIntrinsicBounds(it, 0, 0, 0) }
            })
        }
    }
}
