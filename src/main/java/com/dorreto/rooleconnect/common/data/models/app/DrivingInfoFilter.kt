package com.dorreto.rooleconnect.common.data.models.app

/**
 * Filters of the driving page; value is what the driving route takes as a filter.
 */
enum class DrivingInfoFilter(val value: String) {
    /**
     * The lowercase value goes into the route; the constant name is not sent.
     */
    WEEK("week"),
    MONTH("month"),
    YEAR("year")
}
