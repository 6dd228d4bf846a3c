package com.dorreto.rooleconnect.views.resiliation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.viewmodels.resiliation.fragments.ResiliationViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The termination sheets' shared layout: a title, a message, a list of choices and a closing button. */
abstract class ResiliationSheet : BottomSheetDialogFragment() {
    /**
     * The view model is scoped to this sheet's fragment, so each sheet gets its own
     * ResiliationViewModel instance.
     */
    val viewModel: ResiliationViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.resiliation_fragment_sheet, container, false)

    /**
     * This may only run while the sheet's view exists, because requireView throws otherwise. That
     * is why the subclasses call it from onViewCreated.
     */
    protected fun show(title: Int, message: Int) {
        requireView().findViewById<TextView>(R.id.resiliation_title)!!.setText(title)
        requireView().findViewById<TextView>(R.id.resiliation_message)!!.setText(message)
        requireView().findViewById<View>(R.id.resiliation_close)!!.setOnClickListener { dismiss() }
    }

    /** Adds a choice button. */
    protected fun choice(label: String, action: () -> Unit) {
        val button = Button(requireContext()).apply {
            text = label
            setOnClickListener { action() }
        }
        // Buttons are only appended, never cleared, so each call adds one more below the earlier
        // ones.
        requireView().findViewById<LinearLayout>(R.id.resiliation_choices)!!.addView(button)
    }
}

/** Why the member leaves: the backend's reasons, one button each. */
class ResiliationBottomSheetFragment : ResiliationSheet() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        show(R.string.contract_termination_title, R.string.resiliation_reasons_message)
        // Each loaded reason becomes one button, in the list's order. A null label gives a button
        // with empty text.
        viewModel.loadReasons { reasons ->
            reasons.forEach { reason -> choice(reason.label.orEmpty()) { viewModel.choose(reason) } }
        }
    }
}

/** The retention offer before a termination: keep the contract, or terminate anyway. */
class ResiliationRetentionBottomSheetFragment : ResiliationSheet() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the sheet was opened with no arguments bundle. A missing
        // "reasonId" key is passed on as an empty string.
        val reasonId = requireArguments().getString("reasonId").orEmpty()
        show(R.string.resiliation_retention_title, R.string.resiliation_retention_message)
        // Keeping the contract only closes this sheet and sends nothing to the view model.
        choice(getString(R.string.resiliation_retention_keep)) { dismiss() }
        choice(getString(R.string.resiliation_retention_confirm)) { viewModel.confirmAfterRetention(reasonId) }
    }
}

/** What became of the termination request. */
class ResiliationSuccessBottomSheetFragment : ResiliationSheet() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing "isSucess" key reads as false, so the error texts are shown.
        if (requireArguments().getBoolean("isSucess")) {
            show(R.string.popup_resiliation_confirmation_title, R.string.popup_resiliation_confirmation_message)
        } else {
            show(R.string.resiliation_error_title, R.string.resiliation_error_message)
        }
    }
}
