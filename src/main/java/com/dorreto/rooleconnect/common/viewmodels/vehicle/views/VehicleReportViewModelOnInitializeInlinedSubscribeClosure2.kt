/*
 * On an operations-success event, logs the event type name, records the operations validate tag
 * action and marks the step at index 2 of the view model's report steps as validated.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IVehicleReportStepViewModel
import com.dorreto.rooleconnect.common.events.vehicle.VehicleReportOperationsSuccessEvent
import com.dorreto.rooleconnect.common.utils.DorretoLogger

import io.reactivex.rxjava3.functions.Consumer

class VehicleReportViewModelOnInitializeInlinedSubscribeClosure2<T>(eventType: Class<*>, viewModel: VehicleReportViewModel): Consumer<Any> {
    private val viewModel: VehicleReportViewModel
    private val eventType: Class<*>

    init {
        this.viewModel = viewModel
        this.eventType = eventType
    }

    override fun accept(it: Any) {
        DorretoLogger.log("DorretoLog Message receive", this.eventType.name)
        val event = it as VehicleReportOperationsSuccessEvent
        // Nothing checks the current flag here, so every repeated event records the tag again and
        // rewrites true.
        viewModel.tagAction(R.string.tag_button_vehicle_report_operations_validate)
        (viewModel.reportSteps[2] as IVehicleReportStepViewModel).isValidate.value = true
    }
}
