package com.dorreto.rooleconnect.views.application.bottomsheetfragments

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.Observable
import androidx.fragment.app.viewModels
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.utils.formatDate
import com.dorreto.rooleconnect.common.viewmodels.application.fragments.DisasterViewModel
import com.dorreto.rooleconnect.views.connectedservices.components.addButton
import com.dorreto.rooleconnect.views.connectedservices.components.addText
import com.dorreto.rooleconnect.views.connectedservices.components.sheetColumn
import com.dorreto.rooleconnect.views.connectedservices.components.visible
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * The disaster declaration sheet: what happened (one of the view model's event types), when (a
 * date up to today) and a comment; the send button hands them to the view model.
 */
class DisasterBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * The view model is scoped to this sheet, so it outlives configuration changes and ends with
     * the sheet.
     */
    val viewModel: DisasterViewModel by viewModels()
    private var refresh: () -> Unit = {}
    private val callback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // The refresh is posted to the view's queue, so a change from any thread touches the
            // views on the main thread. With no view there is nothing to refresh.
            view?.post { refresh() }
        }
    }
    /**
     * This is a getter, so each read builds a new list of the same view model fields. Adding and
     * removing therefore act on the same observables.
     */
    private val watched get() = listOf<Observable>(viewModel.eventTypes, viewModel.eventDate, viewModel.error, viewModel.isSending)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val column = requireContext().sheetColumn()
        column.addText(bold = true, text = getString(R.string.assurance_sinistre_action_btn_title))
        column.addText(text = getString(R.string.disaster_event_type_title))
        val types = RadioGroup(requireContext()).also { column.addView(it) }
        column.addText(text = getString(R.string.disaster_event_date_title))
        val date = column.addButton(R.string.disaster_event_date_button) { pickDate() }
        column.addView(EditText(requireContext()).apply {
            setHint(R.string.disaster_comment_hint)
            doAfterTextChanged { viewModel.comment.set(it?.toString().orEmpty()) }
        })
        val error = column.addText()
        val send = column.addButton(R.string.disaster_send_button) { viewModel.declare() }
        refresh = {
            val names = viewModel.eventTypes.get().orEmpty()
            if (types.childCount != names.size) {
                types.removeAllViews()
                names.forEach { name ->
                    types.addView(RadioButton(requireContext()).apply {
                        text = name
                        // The choice is stored by its name, not its position.
                        setOnClickListener { viewModel.eventType.set(name) }
                    })
                }
            }
            viewModel.eventDate.get()?.let { date.text = formatDate(it, "dd/MM/yyyy") }
            error.text = viewModel.error.get()?.let { getString(it) }.orEmpty()
            error.visible(viewModel.error.get() != null)
            send.isEnabled = !viewModel.isSending.get()
        }
        // The first fill runs before the observers are attached, so the views start from the
        // current state.
        refresh()
        return column
    }

    private fun pickDate() {
        val today = Calendar.getInstance()
        // GregorianCalendar months start at 0 like the picker's, so the value passes straight
        // through. The date is set at local midnight.
        DatePickerDialog(requireContext(), { _, year, month, day -> viewModel.eventDate.set(GregorianCalendar(year, month, day).time) },
            today[Calendar.YEAR], today[Calendar.MONTH], today[Calendar.DAY_OF_MONTH]).apply {
            // The limit is the current instant, so no later day can be picked.
            datePicker.maxDate = today.timeInMillis
            show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached before onInitialize, so its first changes already reach the
        // views. They are removed in onDestroyView.
        watched.forEach { it.addOnPropertyChangedCallback(callback) }
        viewModel.onInitialize()
    }

    override fun onDestroyView() {
        watched.forEach { it.removeOnPropertyChangedCallback(callback) }
        super.onDestroyView()
    }
}
