/*
 * On a next-operations-success event, logs the event type name, then marks the step at index 4 of
 * the view model's report steps as validated and records the next-operations validate tag action,
 * unless that step is already validated.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IVehicleReportStepViewModel
import com.dorreto.rooleconnect.common.events.vehicle.VehicleReportNextOperationsSuccessEvent
import com.dorreto.rooleconnect.common.utils.DorretoLogger

import io.reactivex.rxjava3.functions.Consumer

class VehicleReportViewModelOnInitializeInlinedSubscribeClosure4<T>(eventType: Class<*>, viewModel: VehicleReportViewModel): Consumer<Any> {
    private val viewModel: VehicleReportViewModel
    private val eventType: Class<*>

    init {
        this.viewModel = viewModel
        this.eventType = eventType
    }

    override fun accept(it: Any) {
        DorretoLogger.log("DorretoLog Message receive", this.eventType.name)
        val event = it as VehicleReportNextOperationsSuccessEvent
        // A second event while the flag is true does nothing; the flag must hold a non-null
        // Boolean or the cast throws.
        if (!((viewModel.reportSteps[4] as IVehicleReportStepViewModel).isValidate.value as Boolean)) {
            (viewModel.reportSteps[4] as IVehicleReportStepViewModel).isValidate.value = true
            viewModel.tagAction(R.string.tag_button_vehicle_report_next_operations_validate)
        }
    }
}
