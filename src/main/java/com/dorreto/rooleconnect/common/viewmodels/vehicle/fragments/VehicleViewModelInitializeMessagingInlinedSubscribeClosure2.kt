/*
 * Reacts to a mileage-updated event from an RxJava subscription by logging its class name and
 * rebuilding the vehicle card.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments

import com.dorreto.rooleconnect.common.events.MaintenanceBookMileageUpdatedEvent
import com.dorreto.rooleconnect.common.utils.DorretoLogger

import io.reactivex.rxjava3.functions.Consumer

class VehicleViewModelInitializeMessagingInlinedSubscribeClosure2<T : Any>(
    private val eventType: Class<*>,
    private val viewModel: VehicleViewModel
) : Consumer<T> {
    override fun accept(it: T) {
        DorretoLogger.log("DorretoLog Message receive", eventType.name)
        // The cast fails with ClassCastException for other types; no field of the event is read,
        // only its arrival triggers the refresh.
        val event = it as MaintenanceBookMileageUpdatedEvent

        viewModel.initVehicleCard()
    }
}
