package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.compose.runtime.MutableState
import androidx.databinding.ObservableField
import kotlinx.coroutines.flow.StateFlow

/**
 * The vehicle information's dashboard: its tiles (mileage, warning lights) and the mileage update.
 */
interface IDashboardSectionViewModel {
    val title: MutableState<Int>
    /**
     * A StateFlow: new collectors get the current tiles at once.
     */
    val dashboardItems: StateFlow<List<DashboardItem>>
    /**
     * The mileage as typed. kilometer holds the mileage as a number.
     */
    var newKilometerValue: ObservableField<String>
    val kilometer: ObservableField<Int>
    fun majKilometer()
    fun onInitialize()
}
