package com.dorreto.rooleconnect.common.viewmodels.driving.fragments

import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IDrivingSavingsViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IDrivingSavingsCardViewModel
import com.dorreto.rooleconnect.common.utils.getMyMonthCompleteInString
import com.dorreto.rooleconnect.common.utils.getSavings
import com.dorreto.rooleconnect.common.utils.getTripsForMonth
import com.dorreto.rooleconnect.common.utils.getTripsForYear
import com.dorreto.rooleconnect.common.utils.toStringDouble2fWithPoint
import com.melnebex.drivekit.databaseutils.entity.Trip
import java.util.Calendar

/**
 * The year's driving savings (money, fuel, CO2) of [trips] as the savings screen's card, and their
 * history month by month since January; an encouragement while nothing is saved. [onClose] closes it.
 */
class DrivingSavingsViewModel(context: Context, trips: List<Trip>, private val onClose: () -> Unit) : IDrivingSavingsViewModel {
    private class Card(override val title: String, override val values: String) : IDrivingSavingsCardViewModel

    override val hasEncouragement = ObservableField<Boolean>()
    override val savingsItems = ObservableArrayList<IDrivingSavingsCardViewModel>()

    /** "month: saving €" lines, January first. */
    val history: List<String>

    init {
        val now = Calendar.getInstance()
        val year = now.get(Calendar.YEAR)
        // Only trips of the current calendar year count towards the card.
        val savings = trips.getTripsForYear(year).getSavings()
        savingsItems.add(Card(
            context.getString(R.string.driving_savings_title, year.toString()),
            context.getString(
                R.string.driving_savings_values, (savings.moneySavings ?: 0.0).toStringDouble2fWithPoint(),
                (savings.fuelSavings ?: 0.0).toStringDouble2fWithPoint(), (savings.co2Savings ?: 0.0).toStringDouble2fWithPoint()
            )
        ))
        // The encouragement shows when the year's money saving is zero, negative or absent.
        hasEncouragement.set((savings.moneySavings ?: 0.0) <= 0.0)
        // One line per month of this year, January first: the Calendar month runs 0 to 11, so in
        // April (3) monthsAgo goes 3, 2, 1, 0, giving January, February, March, April.
        history = (now.get(Calendar.MONTH) downTo 0).map { monthsAgo ->
            val month = Calendar.getInstance().apply { add(Calendar.MONTH, -monthsAgo) }
            val saved = trips.getTripsForMonth(-monthsAgo, 1).getSavings().moneySavings ?: 0.0
            context.getString(R.string.driving_savings_month, getMyMonthCompleteInString(month), saved.toStringDouble2fWithPoint())
        }
    }

    override fun close() = onClose()
}
