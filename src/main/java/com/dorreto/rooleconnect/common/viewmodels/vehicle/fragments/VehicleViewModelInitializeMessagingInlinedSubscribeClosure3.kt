/*
 * Moves the vehicle screen to the tab index carried by a switch-tab event received through RxJava,
 * after logging the event class name.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments

import com.dorreto.rooleconnect.common.events.vehicle.VehicleSwitchTabEvent
import com.dorreto.rooleconnect.common.utils.DorretoLogger

import io.reactivex.rxjava3.functions.Consumer

class VehicleViewModelInitializeMessagingInlinedSubscribeClosure3<T : Any>(
    private val eventType: Class<*>,
    private val viewModel: VehicleViewModel
) : Consumer<T> {
    override fun accept(it: T) {
        DorretoLogger.log("DorretoLog Message receive", eventType.name)
        val event = it as VehicleSwitchTabEvent

        // When tabPosition is null the safe call skips the update, so the event has no effect.
        viewModel.tabPosition?.set(event.tabIndex)
    }
}
