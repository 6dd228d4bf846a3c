package com.dorreto.rooleconnect.common.viewmodels.driving.views

import androidx.databinding.ObservableField
import com.bumptech.glide.load.model.GlideUrl
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGraphMonthValuesViewModel
import com.dorreto.rooleconnect.common.utils.getEcoDrivingScore
import com.dorreto.rooleconnect.common.utils.getMyMonthCompleteInString
import com.dorreto.rooleconnect.common.viewmodels.driving.fragments.WeekPosition
import com.melnebex.drivekit.databaseutils.entity.Trip
import java.util.Calendar

/**
 * A month of the graphs: the mean eco-driving score of each of its weeks that has scored [trips]
 * and of the month ([month], the next month named at the axis' end); [onHelp] opens the help.
 */
class GraphMonthValuesViewModel(trips: List<Trip>, month: Calendar, private val onHelp: () -> Unit) : IGraphMonthValuesViewModel {
    override val isValueDisplay = ObservableField(false)
    override val message = ObservableField<String>()
    override val dateToDisplay = ObservableField<String>()
    override val iconUrl = ObservableField<GlideUrl>()
    override val displayLocalScore = ObservableField(HashMap<WeekPosition, Float>())
    override val communautaryScore = ObservableField<Double>()
    /**
     * Weeks on the axis, capped at the five positions. A month touching six calendar weeks still
     * gets 5.
     */
    override val maxX = ObservableField(month.getActualMaximum(Calendar.WEEK_OF_MONTH).coerceAtMost(WeekPosition.entries.size))
    override val myMonth = ObservableField(getMyMonthCompleteInString(month))
    override val ecoScore = ObservableField<Double>()
    /**
     * Cloned so that the caller's month is not moved forward.
     */
    override val nextMonth = ObservableField(getMyMonthCompleteInString((month.clone() as Calendar).apply { add(Calendar.MONTH, 1) }))
    override val needEcoMessage = ObservableField(false)
    override val messageVisibility = ObservableField(false)
    override val shouldDisplayEcoMessage = ObservableField(false)
    override val valueToDisplay = ObservableField<Double>()

    init {
        // Trips without a score or a start date are left out. ecoScore stays null when none is
        // left.
        val scored = trips.filter { it.ecoDrivingScore != null && it.startDate != null }
        if (scored.isNotEmpty()) ecoScore.set(scored.getEcoDrivingScore())
        scored.groupBy { trip ->
            val week = Calendar.getInstance().apply { time = trip.startDate!! }.get(Calendar.WEEK_OF_MONTH)
            // A sixth week folds into FIFTH, so its trips merge with those of the fifth.
            WeekPosition.entries[(week - 1).coerceIn(0, WeekPosition.entries.size - 1)]
        }.forEach { (week, weekTrips) -> displayLocalScore.get()!![week] = weekTrips.getEcoDrivingScore().toFloat() }
    }

    override fun openEcoDrivingHelp() = onHelp()
}
