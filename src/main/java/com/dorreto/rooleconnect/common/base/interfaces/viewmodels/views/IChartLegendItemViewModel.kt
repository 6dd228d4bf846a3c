package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

/** A line of a chart's legend. */
interface IChartLegendItemViewModel {
    /**
     * Plain text, not a string resource.
     */
    val text: String
}
