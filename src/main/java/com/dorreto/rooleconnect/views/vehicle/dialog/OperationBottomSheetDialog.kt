package com.dorreto.rooleconnect.views.vehicle.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.Observable
import androidx.databinding.ObservableList
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxContentItemViewModel
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperation
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperationType
import com.dorreto.rooleconnect.di.AppGraph
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.OperationViewModel
import com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBindingImpl
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The detail sheet of a maintenance operation (OperationViewModel): what was done or is planned,
 * when, where, its categories, reminders, invoices and deals; the menu edits or deletes it, and a
 * reminder or appointment can be declared as done (or, for a reminder, its appointment noted).
 */
class OperationBottomSheetDialog(dialogContext: Context, private val operation: MaintenanceOperation) : BottomSheetDialog(dialogContext, R.style.bottomSheetStyle) {

    /**
     * Built straight from the factory rather than through a ViewModelProvider, so no
     * ViewModelStore holds it and onCleared never runs for it. The dismiss listener below calls
     * cleanup instead.
     */
    val viewModel: OperationViewModel = AppGraph.get().viewModelFactory().create(OperationViewModel::class.java)

    private val refresh = object : Observable.OnPropertyChangedCallback() {
        // A change may be set off the main thread, so render is posted to the view's thread. While
        // there is no window the change is dropped, and the render at the end of onCreate covers
        // that case.
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) { window?.decorView?.post { render() } }
    }
    private val invoicesChanged = object : ObservableList.OnListChangedCallback<ObservableList<Any>>() {
        override fun onChanged(sender: ObservableList<Any>?) { window?.decorView?.post { render() } }
        // Every kind of list change redraws the whole invoice list, whatever range it touched.
        override fun onItemRangeChanged(sender: ObservableList<Any>?, start: Int, count: Int) = onChanged(sender)
        override fun onItemRangeInserted(sender: ObservableList<Any>?, start: Int, count: Int) = onChanged(sender)
        override fun onItemRangeMoved(sender: ObservableList<Any>?, from: Int, to: Int, count: Int) = onChanged(sender)
        override fun onItemRangeRemoved(sender: ObservableList<Any>?, start: Int, count: Int) = onChanged(sender)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.vehicle_dialog_operation)
        super.onCreate(savedInstanceState)
        viewModel.dismissAction = { dismiss() }
        // The operation is set before the callback is added, so this set posts no render; the
        // direct render() call at the end draws it.
        viewModel.operation.set(operation)
        viewModel.onInitialize()
        findViewById<View>(R.id.bottom_sheet_dialog_close)?.setOnClickListener { dismiss() }
        findViewById<View>(R.id.edit_operation_image)?.setOnClickListener { viewModel.initMenu(context, it) }
        viewModel.operation.addOnPropertyChangedCallback(refresh)
        @Suppress("UNCHECKED_CAST")
        (viewModel.invoices as ObservableList<Any>).addOnListChangedCallback(invoicesChanged)
        setOnDismissListener { viewModel.cleanup() }
        render()
    }

    /**
     * By default a null or empty value hides the view. An id missing from the layout is skipped.
     */
    private fun text(id: Int, value: String?, shown: Boolean = !value.isNullOrEmpty()) {
        findViewById<TextView>(id)?.apply {
            text = value
            visibility = if (shown) View.VISIBLE else View.GONE
        }
    }

    private fun render() {
        val type = viewModel.type.get()
        text(R.id.title_operation, viewModel.titleOperation.get())
        text(R.id.service_date, viewModel.date.get())
        // Comparing with true means a null flag hides the row, the same as false.
        text(R.id.service_kilometers, viewModel.kilometerValue.get(), viewModel.displayMileage.get() == true)
        text(R.id.service_price, viewModel.price.get(), viewModel.displayPrice.get() == true)
        text(R.id.operation_categories, viewModel.tags.joinToString(", ") { it.title.get() ?: "" })
        text(R.id.description_operation, viewModel.descriptionOperation.get())
        // Null parts are dropped, then empty ones; the address is trimmed first so a blank one
        // drops too. Example: name "A", address " ", phone "01" gives "A\n01".
        val place = listOfNotNull(viewModel.garageName.get(), viewModel.garageAddress.get()?.trim(), viewModel.garagePhone.get()).filter { it.isNotEmpty() }
        text(R.id.label_garage_name, place.joinToString("\n"), viewModel.displayPlace.get() == true && place.isNotEmpty())
        // A null count is treated as 0, both to pick the plural form and as the number shown.
        text(R.id.reminders_textview, context.resources.getQuantityString(R.plurals.operation_reminders, viewModel.alarms.get() ?: 0, viewModel.alarms.get() ?: 0), viewModel.displayAlarms.get() == true)

        // The rows are rebuilt from scratch on each render, so repeated renders never duplicate
        // them.
        val invoices = findViewById<LinearLayout>(R.id.invoice_list)!!
        invoices.removeAllViews()
        // Rows are still built for other types; only the container is hidden.
        invoices.visibility = if (type == MaintenanceOperationType.MAINTENANCEDONE) View.VISIBLE else View.GONE
        viewModel.invoices.filterIsInstance<IGloveBoxContentItemViewModel>().forEach { item ->
            invoices.addView(TextView(context).apply {
                // 48dp converted to pixels: at density 2.0 this is 96 px.
                minHeight = (48 * resources.displayMetrics.density).toInt()
                text = item.documentTitle.value
                setOnClickListener { item.select() }
                setOnLongClickListener { item.longClick() }
            })
        }
        val deals = findViewById<LinearLayout>(R.id.activated_deals_layout)!!
        deals.removeAllViews()
        // The old deal rows are always removed, and new ones are added only while displayDeals is
        // true.
        if (viewModel.displayDeals.get() == true) viewModel.activeDeals.forEach { deal -> deals.addView(TextView(context).apply { text = deal.content.get() }) }

        // Declare shows for a reminder or an appointment; noting an appointment shows only for a
        // reminder.
        button(R.id.operation_button_declare, viewModel.declareButton.get(), type == MaintenanceOperationType.REMINDER || type == MaintenanceOperationType.APPOINTMENT)
        button(R.id.operation_button_note_appointment, viewModel.noteAppointmentButton.get(), type == MaintenanceOperationType.REMINDER)
    }

    private fun button(id: Int, model: com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel?, shown: Boolean) {
        val root = findViewById<View>(id) ?: return
        root.visibility = if (shown) View.VISIBLE else View.GONE
        // Both buttons use this one id as the tag key. Each root keeps its own binding, made on
        // the first render and reused after that.
        if (root.getTag(R.id.operation_button_declare) == null) {
            val binding = BaseDorretoButtonBindingImpl(null, root)
            root.setTag(R.id.operation_button_declare, binding)
        }
        val binding = root.getTag(R.id.operation_button_declare) as BaseDorretoButtonBindingImpl
        // The model is rebound only when the instance changes, so an unchanged render leaves the
        // binding untouched.
        if (binding.getViewModel() !== model) binding.setViewModel(model)
    }
}
