package com.dorreto.rooleconnect.views.connectedservices.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.IWebApiService
import com.dorreto.rooleconnect.common.events.BeaconOrderedEvent
import com.dorreto.rooleconnect.common.services.MessageService
import com.dorreto.rooleconnect.common.services.ResultWrapper
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.views.connectedservices.components.addButton
import com.dorreto.rooleconnect.views.connectedservices.components.addText
import com.dorreto.rooleconnect.views.connectedservices.components.sheetColumn
import com.dorreto.rooleconnect.views.connectedservices.components.visible
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Ordering the contract's beacon: what it is and an order button. The order goes to the backend
 * (order-beacon); once done the account is reloaded and BeaconOrderedEvent published (the home
 * refreshes its beacon cards).
 */
class OrderBeaconBottomSheetFragment : BottomSheetDialogFragment() {
    private val webApiService: IWebApiService by IoC
    private val contractsRepository: IContractsRepository by IoC
    private val messageService: MessageService by IoC
    private val navigationService: INavigationService by IoC

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val column = requireContext().sheetColumn()
        column.addText(bold = true).setText(R.string.order_beacon_title)
        val content = column.addText()
        content.setText(R.string.order_beacon_content)
        // Declared before it is assigned so the click handler can reach its own button. The
        // handler only runs after addButton has returned, so the lateinit is always set by then.
        lateinit var order: View
        order = column.addButton(R.string.order_beacon_button) {
            // Disabled at once so a second tap cannot send a second order while the call runs. It
            // is enabled again only on failure.
            order.isEnabled = false
            // Runs in the view's lifecycle scope, so dismissing the sheet mid-call cancels the
            // coroutine before it touches the views below.
            viewLifecycleOwner.lifecycleScope.launch {
                if (webApiService.orderBeacon() is ResultWrapper.Success) {
                    // The account is reloaded before the event is published, so listeners that
                    // read the repository already see the ordered beacon.
                    withContext(Dispatchers.IO) { contractsRepository.refreshAccount() }
                    messageService.publish(BeaconOrderedEvent())
                    content.setText(R.string.order_beacon_done)
                    // After success the order button stays hidden; only the close button is left.
                    order.visible(false)
                } else {
                    order.isEnabled = true
                    navigationService.displayToast(R.string.services_rx_error)
                }
            }
        }
        column.addButton(R.string.tuto_step_button_close) { dismiss() }
        return column
    }
}
