/*
 * Handles step-success events by logging the received event type's name and then asking the held
 * view model to refresh its completion badge.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views

import com.dorreto.rooleconnect.common.events.vehicle.VehicleReportStepSuccessEvent
import com.dorreto.rooleconnect.common.utils.DorretoLogger

import io.reactivex.rxjava3.functions.Consumer

class VehicleReportViewModelOnInitializeInlinedSubscribeClosure<T>(eventType: Class<*>, viewModel: VehicleReportViewModel): Consumer<Any> {
    private val viewModel: VehicleReportViewModel
    private val eventType: Class<*>

    init {
        this.viewModel = viewModel
        this.eventType = eventType
    }

    override fun accept(it: Any) {
        DorretoLogger.log("DorretoLog Message receive", this.eventType.name)
        // The cast throws ClassCastException on any other payload, so this consumer suits only a
        // stream of that event type.
        val event = it as VehicleReportStepSuccessEvent
        viewModel.updateCompletionBadge()
    }
}
