package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField

/** The habits' pie: the distance shares by label, their colours and legend, the title and its help. */
interface IPieDistancesValuesViewModel {
    /**
     * A LinkedHashMap keeps insertion order. ObservableField notifies only when set() gets another
     * instance.
     */
    val distances: ObservableField<LinkedHashMap<String, Float>>
    val pieColors: ObservableArrayList<Int>
    val legends: ObservableArrayList<IChartLegendItemViewModel>
    val title: ObservableField<Int>
    val isHelpVisible: ObservableField<Boolean>
    fun actionHelp()
}
