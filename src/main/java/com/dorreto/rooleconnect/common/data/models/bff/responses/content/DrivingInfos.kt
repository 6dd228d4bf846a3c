package com.dorreto.rooleconnect.common.data.models.bff.responses.content

/**
 * Driving summary of the driving page: score and distance over the filtered period.
 */
data class DrivingInfos(
    var score: Double? = null,
    var distance: Double? = null,
    var tripsCount: Int? = null
)
