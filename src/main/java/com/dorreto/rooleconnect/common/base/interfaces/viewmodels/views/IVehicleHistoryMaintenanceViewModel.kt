package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.dorreto.rooletoolkitui.base.interfaces.base.IBaseViewModel

/** The maintenance history sheet: every done operation, newest first, and "add". */
interface IVehicleHistoryMaintenanceViewModel : IBaseViewModel {
    val progressBarVisibility: ObservableField<Boolean>
    /**
     * Data binding sees adds and removes on this list. Whoever fills it keeps the newest-first
     * order.
     */
    val pastMaintenances: ObservableArrayList<IServicesBookItemViewModel>
    /** Closes the sheet. */
    var dismissAction: () -> Unit
    fun addHistoryMaintenanceOperation()
}
