package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.dorreto.rooleconnect.common.base.IBaseAppViewModel
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.ReportOperationsType

/**
 * The report's operations step ([screenType] done) or reminders step (coming): the list, adding
 * one, validation.
 */
interface IVehicleReportOperationsViewModel : IBaseAppViewModel {
    var screenType: ReportOperationsType
    /**
     * A var holding a snapshot list: adds and removes recompose readers, but a newly assigned list
     * does not.
     */
    var operations: SnapshotStateList<IServicesBookItemViewModel>
    fun validateOperations()
    fun addMaintenanceOperation()
    fun navigateBack()
}
