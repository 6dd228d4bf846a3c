package com.dorreto.rooleconnect.views.connectedservices.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.Observable
import androidx.fragment.app.viewModels
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.data.models.app.TutoType
import com.dorreto.rooleconnect.common.services.PairingSteps
import com.dorreto.rooleconnect.common.viewmodels.connectedservices.fragments.TutoStepsViewModel
import com.dorreto.rooleconnect.views.connectedservices.components.addButton
import com.dorreto.rooleconnect.views.connectedservices.components.addText
import com.dorreto.rooleconnect.views.connectedservices.components.sheetColumn
import com.dorreto.rooleconnect.views.connectedservices.components.visible
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The tutorial steps sheet of a connected service (argument "type"): the step counter, the step's
 * title, text and button, and at the end a way to the question sheet. Each return to the sheet (from
 * the settings or a permission prompt) asks for the step again.
 */
class TutoStepsBottomSheetFragment : BottomSheetDialogFragment() {
    val viewModel: TutoStepsViewModel by viewModels()
    /**
     * Does nothing until onCreateView sets it, so a callback arriving earlier is harmless.
     */
    private var refresh: () -> Unit = {}
    private val callback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // The view is null after onDestroyView, and the redraw is then skipped. Posting also
            // moves the redraw to the main thread.
            view?.post { refresh() }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val column = requireContext().sheetColumn()
        val counter = column.addText()
        val title = column.addText(bold = true)
        val content = column.addText()
        lateinit var button: Button
        button = column.addButton(R.string.tuto_step_button_next) { viewModel.action() }
        val question = column.addButton(R.string.tuto_step_button_question) { viewModel.openQuestion() }
        // Redraws the whole sheet from the view model, and step must be set (the !! throws on
        // null). While isDenied, the settings text and button replace the step's own. Example
        // counter: position 2 with 5 steps reads "2" of "5". The question button shows only on
        // steps named FINISH…, and the counter is hidden on INIT_PAIRING.
        refresh = {
            val step = viewModel.step.get()!!
            val (titleRes, contentRes, buttonRes) = TutoStepsViewModel.textsOf(step, viewModel.pairing.connection.isNotFound.get() == true)
            counter.text = getString(R.string.tuto_step_counter, viewModel.position.get(), viewModel.steps.get()?.size ?: 0)
            title.setText(titleRes)
            content.setText(if (viewModel.isDenied.get() == true) R.string.tuto_step_denied_content else contentRes)
            button.setText(if (viewModel.isDenied.get() == true) R.string.tuto_step_button_settings else buttonRes)
            question.visible(step.name.startsWith("FINISH"))
            counter.visible(step != PairingSteps.INIT_PAIRING)
        }
        // Drawn once here; later changes arrive through the callback.
        refresh()
        return column
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered on exactly the three values refresh reads; a new value read there needs
        // adding here and in onDestroyView.
        listOf(viewModel.step, viewModel.isDenied, viewModel.pairing.connection.isNotFound).forEach { it.addOnPropertyChangedCallback(callback) }
        // Only on first creation. After a configuration change the view model keeps its progress,
        // and starting again would reset it.
        if (savedInstanceState == null) {
            @Suppress("DEPRECATION")
            viewModel.start(requireArguments().getSerializable("type") as TutoType)
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume except on INIT_PAIRING calls next(), so a return from the settings or a
        // permission prompt re-evaluates the step.
        if (viewModel.step.get() != PairingSteps.INIT_PAIRING) viewModel.next()
    }

    override fun onDestroyView() {
        // Removed before super, so the view model keeps no callback that posts to a dead view.
        listOf(viewModel.step, viewModel.isDenied, viewModel.pairing.connection.isNotFound).forEach { it.removeOnPropertyChangedCallback(callback) }
        super.onDestroyView()
    }
}
