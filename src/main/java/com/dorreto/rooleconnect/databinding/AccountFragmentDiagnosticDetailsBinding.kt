package com.dorreto.rooleconnect.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.viewmodels.account.fragments.DiagnosticBottomSheetViewModel

/** Binding of account_fragment_diagnostic_details (written by hand): one diagnostic check explained. */
class AccountFragmentDiagnosticDetailsBinding(component: DataBindingComponent?, root: View) : ObservedBinding(component, root) {
    val bottomSheetDialogCloseDisaster: View = root.findViewById<View>(R.id.bottom_sheet_dialog_close_disaster)!!
    private val title: TextView = root.findViewById<TextView>(R.id.diagnostic_details_title)!!
    private val state: TextView = root.findViewById<TextView>(R.id.diagnostic_details_state)!!
    private val description: TextView = root.findViewById<TextView>(R.id.diagnostic_details_description)!!

    var viewModel: DiagnosticBottomSheetViewModel? = null
        set(model) {
            field = model
            // With a null model, refresh returns early, so the views keep the text of the previous
            // model.
            if (model != null) observe(model.title, model.description, model.activated) else refresh()
        }

    override fun refresh() {
        val model = viewModel ?: return
        // A null or 0 resource empties the text; setText(0) would throw
        // Resources.NotFoundException.
        listOf(title to model.title.get(), description to model.description.get()).forEach { (view, resource) ->
            if (resource == null || resource == 0) view.text = "" else view.setText(resource)
        }
        // A null activated value shows as off.
        state.setText(if (model.activated.get() == true) R.string.account_diagnostic_on else R.string.account_diagnostic_off)
    }
}
