package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments

import com.dorreto.rooleconnect.common.data.models.app.DrivingInfoFilter
import com.dorreto.rooleconnect.common.viewmodels.driving.views.DrivingSavingsValuesViewModel
import com.melnebex.drivekit.databaseutils.entity.Trip
import kotlinx.coroutines.flow.StateFlow

/**
 * The driving tab: the member's trips (newest first), the period shown (a week or a month, [periodAgo]
 * periods before the current one) and the year's savings card.
 */
interface IDrivingViewModel {
    val trips: StateFlow<List<Trip>>
    /**
     * Picks whether periodAgo counts weeks or months.
     */
    val filter: StateFlow<DrivingInfoFilter>
    /**
     * 0 is the current period and higher means earlier. movePeriod never takes it below 0.
     */
    val periodAgo: StateFlow<Int>
    /**
     * A StateFlow, so collectors get the latest savings card at once and then each replacement.
     */
    val savingsValuesVM: StateFlow<DrivingSavingsValuesViewModel>

    /** Loads the trips from the driving SDK; the savings follow them. */
    fun load()
    fun selectFilter(filter: DrivingInfoFilter)

    /** Moves the period by [delta] (1 = one period earlier); never past the current one. */
    fun movePeriod(delta: Int)

    /** The trips of the period shown. */
    fun periodTrips(): List<Trip>
}
