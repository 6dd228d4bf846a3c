package com.dorreto.rooleconnect.views.driving.fragments

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.repository.ITripRepository
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.getEcoDrivingScoreText
import com.dorreto.rooleconnect.common.utils.getMyMonthCompleteInString
import com.dorreto.rooleconnect.common.utils.getSavings
import com.dorreto.rooleconnect.common.utils.getTripsForMonth
import com.dorreto.rooleconnect.common.utils.getTripsForYear
import com.dorreto.rooleconnect.common.utils.toStringDouble2fWithPoint
import java.util.Calendar
import java.util.Locale

/**
 * The year's driving in review, from the member's trips: trips, distance, eco-driving score, savings
 * and the best month; its button closes it.
 */
class RetrospectiveFragment : Fragment(R.layout.driving_fragment_retrospective) {
    private val tripRepository: ITripRepository by IoC

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.retrospective_close)!!.setOnClickListener { findNavController().popBackStack() }
        val now = Calendar.getInstance()
        // Only the current calendar year counts, so early in January the review covers just a few
        // days.
        val year = now.get(Calendar.YEAR)
        val trips = tripRepository.myTrips.getTripsForYear(year)
        // Calendar.MONTH starts at 0 for January, so ago runs from 0 to the months elapsed: in
        // April, 0 to 3. Months without a scored trip are dropped, so average never sees an empty
        // list. When no month is scored, best is null.
        val best = (0..now.get(Calendar.MONTH)).map { ago -> ago to tripRepository.myTrips.getTripsForMonth(-ago, 1) }
            .filter { (_, month) -> month.any { it.ecoDrivingScore != null } }
            .maxByOrNull { (_, month) -> month.mapNotNull { it.ecoDrivingScore }.average() }
        view.findViewById<TextView>(R.id.retrospective_title)!!.text = getString(R.string.driving_retrospective_title, year.toString())
        // listOfNotNull leaves out the best-month line when best is null.
        view.findViewById<TextView>(R.id.retrospective_text)!!.text = listOfNotNull(
            getString(R.string.driving_retrospective_trips, trips.size, String.format(Locale.US, "%.0f", trips.sumOf { it.distance })),
            getString(R.string.driving_retrospective_score, trips.getEcoDrivingScoreText()),
            getString(R.string.driving_retrospective_savings, (trips.getSavings().moneySavings ?: 0.0).toStringDouble2fWithPoint()),
            best?.let { (ago, month) ->
                getString(R.string.driving_retrospective_best_month,
                    getMyMonthCompleteInString(Calendar.getInstance().apply { add(Calendar.MONTH, -ago) }), month.getEcoDrivingScoreText())
            }
        ).joinToString("\n")
    }
}
