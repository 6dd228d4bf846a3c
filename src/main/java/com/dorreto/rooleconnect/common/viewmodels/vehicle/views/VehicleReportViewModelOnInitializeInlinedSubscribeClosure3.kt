/*
 * On a diag-success event, logs the event type name, then marks the step at index 3 of the view
 * model's report steps as validated and records the diag validate tag action, but only when that
 * step was not yet validated.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IVehicleReportStepViewModel
import com.dorreto.rooleconnect.common.events.vehicle.VehicleReportDiagSuccessEvent
import com.dorreto.rooleconnect.common.utils.DorretoLogger

import io.reactivex.rxjava3.functions.Consumer

class VehicleReportViewModelOnInitializeInlinedSubscribeClosure3<T>(eventType: Class<*>, viewModel: VehicleReportViewModel): Consumer<Any> {
    private val viewModel: VehicleReportViewModel
    private val eventType: Class<*>

    init {
        this.viewModel = viewModel
        this.eventType = eventType
    }

    override fun accept(it: Any) {
        DorretoLogger.log("DorretoLog Message receive", this.eventType.name)
        val event = it as VehicleReportDiagSuccessEvent

        // Because only a false flag passes, the tag is recorded once per false-to-true change; a
        // null flag makes the Boolean cast throw.
        if (!((viewModel.reportSteps[3] as IVehicleReportStepViewModel).isValidate.value as Boolean)) {
            (viewModel.reportSteps[3] as IVehicleReportStepViewModel).isValidate.value = true
            viewModel.tagAction(R.string.tag_button_vehicle_report_diag_validate)
        }
    }
}
