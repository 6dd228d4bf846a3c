/*
 * Handles a maintenance-operation-declared event from an RxJava subscription by logging its class
 * name.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments

import com.dorreto.rooleconnect.common.events.MaintenanceBookOperationDeclaredEvent
import com.dorreto.rooleconnect.common.utils.DorretoLogger

import io.reactivex.rxjava3.functions.Consumer

class VehicleViewModelInitializeMessagingInlinedSubscribeClosure<T : Any>(private val eventType: Class<*>) : Consumer<T> {
    /**
     * The cast throws ClassCastException if any other type reaches this consumer.
     */
    override fun accept(it: T) {
        DorretoLogger.log("DorretoLog Message receive", eventType.name)
        // The event is only logged, its content is not used.
        val event = it as MaintenanceBookOperationDeclaredEvent

    }
}
