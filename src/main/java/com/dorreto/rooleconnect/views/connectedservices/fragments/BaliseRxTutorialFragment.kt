package com.dorreto.rooleconnect.views.connectedservices.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.viewmodels.connectedservices.fragments.PairingBeaconViewModel
import com.dorreto.rooleconnect.views.connectedservices.components.addButton
import com.dorreto.rooleconnect.views.connectedservices.components.addText
import com.dorreto.rooleconnect.views.connectedservices.components.sheetColumn
import com.dorreto.rooleconnect.views.connectedservices.components.visible

/**
 * The beacon connection screen: the pairing tutorial, then the search for the beacon (searching,
 * paired, or not found with a retry).
 */
class BaliseRxTutorialFragment : Fragment() {
    val viewModel: PairingBeaconViewModel by viewModels()
    private var refresh: () -> Unit = {}
    private val callback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // Posted to the view's thread, as the fields may change on another one. With no view,
            // the change is dropped.
            view?.post { refresh() }
        }
    }
    /**
     * A getter, so each add and remove reads viewModel.connection afresh.
     */
    private val watched get() = viewModel.connection.let { listOf(it.isSearching, it.isPaired, it.isNotFound) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val column = requireContext().sheetColumn()
        val title = column.addText(bold = true)
        val content = column.addText()
        val search = column.addButton(R.string.tuto_step_button_search) { viewModel.initializeMelneBexPairing() }
        column.addButton(R.string.tuto_step_button_close) { viewModel.close() }
        // Searching wins over paired, and paired over not found. Only with none of them set does
        // the tutorial text show.
        refresh = {
            val connection = viewModel.connection
            val tutorial = viewModel.pairingTutorialViewModel.get()!!
            when {
                connection.isSearching.get() == true -> { title.setText(tutorial.title.get()!!); content.setText(R.string.tuto_step_pairing_searching) }
                connection.isPaired.get() == true -> { title.setText(tutorial.title.get()!!); content.setText(R.string.tuto_step_pairing_done) }
                connection.isNotFound.get() == true -> { title.setText(R.string.tuto_step_pairing_not_found_title); content.setText(R.string.tuto_step_pairing_not_found_content) }
                else -> { title.setText(tutorial.title.get()!!); content.setText(tutorial.message.get()!!) }
            }
            search.setText(if (connection.isNotFound.get() == true) R.string.tuto_step_button_retry else R.string.tuto_step_button_search)
            search.visible(connection.isSearching.get() != true && connection.isPaired.get() != true)
        }
        // The texts are filled from the current state now, because the callbacks added later
        // report only changes.
        refresh()
        return column
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Callbacks live exactly as long as the view, so a refresh never touches the views of a
        // destroyed layout.
        watched.forEach { it.addOnPropertyChangedCallback(callback) }
    }

    override fun onDestroyView() {
        watched.forEach { it.removeOnPropertyChangedCallback(callback) }
        super.onDestroyView()
    }
}
