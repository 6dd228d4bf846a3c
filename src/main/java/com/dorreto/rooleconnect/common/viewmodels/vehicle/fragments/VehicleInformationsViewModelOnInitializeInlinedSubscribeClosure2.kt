package com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments

import com.dorreto.rooleconnect.common.events.MaintenanceBookMileageUpdatedEvent
import com.dorreto.rooleconnect.common.utils.DorretoLogger
import io.reactivex.rxjava3.functions.Consumer

/**
 * Handles [MaintenanceBookMileageUpdatedEvent]s: logs the received event type and
 * re-initializes the dashboard section of the vehicle's ViewModel.
 *
 * @param eventType Type of the events that will be consumed.
 * @param model An instance of vehicle's ViewModel.
 */
class VehicleInformationsViewModelOnInitializeInlinedSubscribeClosure2<T : Any>(
    private val eventType: Class<*>,
    private val model: VehicleInformationsViewModel
) : Consumer<T> {
    override fun accept(it: T) {
        // Logs the configured event type's name, not the runtime class of the received value, so a
        // mismatched event still logs as the expected type.
        DorretoLogger.log("DorretoLog Message receive", eventType.name)

        // A value of any other type throws ClassCastException here, before the dashboard is
        // touched; the cast result itself is never read.
        val event: MaintenanceBookMileageUpdatedEvent = it as MaintenanceBookMileageUpdatedEvent

        val section = model.dashboardViewModel.value
        section.onInitialize()
    }
}
