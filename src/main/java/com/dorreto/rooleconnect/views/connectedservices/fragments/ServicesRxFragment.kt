package com.dorreto.rooleconnect.views.connectedservices.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.viewmodels.connectedservices.fragments.ServicesRxViewModel
import com.dorreto.rooleconnect.views.connectedservices.components.addButton
import com.dorreto.rooleconnect.views.connectedservices.components.addText
import com.dorreto.rooleconnect.views.connectedservices.components.sheetColumn

/**
 * The connected services screen: each service with its state, a button to activate or deactivate
 * it and one to learn more about it.
 */
class ServicesRxFragment : Fragment() {
    val viewModel: ServicesRxViewModel by viewModels()
    /**
     * Set only between onCreateView and onDestroyView. It is null outside that window, and show()
     * then does nothing.
     */
    private var list: LinearLayout? = null
    /**
     * Kept so the same callback can be removed in onDestroyView, because the view model outlives
     * the view.
     */
    private var servicesCallback: androidx.databinding.Observable.OnPropertyChangedCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val column = requireContext().sheetColumn()
        column.addText(bold = true).setText(R.string.services_rx_title)
        list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        column.addView(list)
        column.addButton(R.string.tuto_step_button_close) { viewModel.back() }
        return ScrollView(requireContext()).apply { addView(column) }
    }

    override fun onResume() {
        super.onResume()
        // Asks for fresh data, then draws the current list at once; the callback redraws when the
        // refresh changes services.
        viewModel.refresh()
        show()
    }

    /** Lists the services again (after a change). */
    fun show() {
        // May run from a posted callback after the view is gone; list is null then.
        val list = list ?: return
        list.removeAllViews()
        // A null services list draws nothing, and a null isActivated counts as off.
        viewModel.services.get()?.forEach { item ->
            val on = item.isActivated.get() == true
            list.addText(bold = true).setText(item.title)
            list.addText().setText(if (on) R.string.services_rx_on else R.string.services_rx_off)
            list.addButton(if (on) R.string.services_rx_deactivate else R.string.services_rx_activate) { viewModel.toggle(item) }
            list.addButton(R.string.services_rx_info) { viewModel.openInfo(item) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val callback = object : androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                // Posted so the redraw happens on the main thread, whichever thread set the
                // property.
                view.post { show() }
            }
        }
        servicesCallback = callback
        viewModel.services.addOnPropertyChangedCallback(callback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removed here and not in onDestroy, because the callback captures the destroyed view.
        servicesCallback?.let { viewModel.services.removeOnPropertyChangedCallback(it) }
        servicesCallback = null
        list = null
    }
}
