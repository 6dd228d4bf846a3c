package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.dorreto.rooleconnect.common.base.IBaseAppViewModel
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.VehicleReportStep

/**
 * One step of the vehicle history report (mileage, technical control, operations, diagnosis,
 * reminders, certificate): its texts, whether it is done, and its action.
 */
interface IVehicleReportStepViewModel : IBaseAppViewModel {
    val title: MutableIntState
    val subTitle: MutableIntState
    val needSubTitle: MutableState<Boolean>
    val icon: MutableIntState
    /**
     * isValidate and isActivated are separate flags, and nothing in the types ties one to the
     * other.
     */
    val isValidate: MutableState<Boolean>
    val isActivated: MutableState<Boolean>
    val step: MutableState<VehicleReportStep>
    fun openStep()
    fun navigateToInformationsVehicle()
}
