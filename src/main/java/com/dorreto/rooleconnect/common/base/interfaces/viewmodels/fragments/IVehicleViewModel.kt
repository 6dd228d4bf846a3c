package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.common.base.IBaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServicesBookItemViewModel
import com.dorreto.rooleconnect.common.data.models.app.AutoStartType
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.ServiceBookFastActionViewModel
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.ServiceBookKmHeaderViewModel

/** The vehicle tab: its pager position, the service book's mileage header, fast actions and operations. */
interface IVehicleViewModel : IBaseAppViewModel {
    /**
     * The vehicle tab's pager page.
     */
    val tabPosition: ObservableField<Int>
    val progressBarVisibility: ObservableField<Boolean>
    val servicesBookVisibility: ObservableField<Boolean>
    val operationsUpcomingMessageServicesBookVisibility: ObservableField<Boolean>
    /**
     * Observable, so the operations block redraws when this flag changes.
     */
    val operationsState: ObservableField<Boolean>
    val headerKmViewModel: ObservableField<ServiceBookKmHeaderViewModel>
    val appointementFastActionViewModel: ObservableField<ServiceBookFastActionViewModel>
    val diagFastActionViewModel: ObservableField<ServiceBookFastActionViewModel>
    val reminderFastActionViewModel: ObservableField<ServiceBookFastActionViewModel>
    val reportFastActionViewModel: ObservableField<ServiceBookFastActionViewModel>
    /**
     * The mileage as typed, a String, not yet a number.
     */
    var newKilometerValue: ObservableField<String>
    val showSeeAllHistory: ObservableField<Boolean>
    /**
     * Says whether the fast action view models still have to be set up.
     */
    val needFastActionInit: ObservableField<Boolean>
    /** The last done operations (at most three), newest first. */
    val pastMaintenanceOverview: ObservableArrayList<IServicesBookItemViewModel>
    /** Appointments and reminders, oldest date first. */
    val upcomingMaintenances: ObservableArrayList<IServicesBookItemViewModel>
    /** Which page to open on the next resume (deep link or notification). */
    var autoStart: AutoStartType
    fun addHistoryMaintenanceOperation()
    fun openMaintenanceHistory()
    fun openServiceBookTuto()
}
