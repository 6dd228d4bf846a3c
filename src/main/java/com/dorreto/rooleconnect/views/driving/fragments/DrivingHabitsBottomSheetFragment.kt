package com.dorreto.rooleconnect.views.driving.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.repository.ITripRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.utils.IoC
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melnebex.drivekit.databaseutils.entity.Trip
import java.util.Locale

/**
 * Driving habits: how the distance driven splits between short, medium and long trips, as a pie and
 * a legend; its help button opens the habits' message.
 */
class DrivingHabitsBottomSheetFragment : BottomSheetDialogFragment() {
    private val tripRepository: ITripRepository by IoC
    private val navigationService: INavigationService
        get() = IoC.getInstance<INavigationService>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.driving_fragment_habits, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.habits_help)!!.setOnClickListener {
            navigationService.navigateFromHabitsFragmentToMessage(
                R.string.driving_habits_help_title, R.string.driving_habits_help_subtitle, R.string.driving_habits_help_message, false
            )
        }
        val labels = listOf(R.string.driving_habits_short, R.string.driving_habits_medium, R.string.driving_habits_long).map { getString(it) }
        val shares = distanceShares(tripRepository.myTrips)
        val legend = view.findViewById<LinearLayout>(R.id.habits_legend)!!
        labels.zip(shares).forEach { (label, share) ->
            legend.addView(TextView(requireContext()).apply { text = String.format(Locale.US, "%s: %.0f %%", label, share * 100) })
        }
        view.findViewById<PieChart>(R.id.habits_chart)!!.data = if (shares.sum() == 0f) null else PieData(
            PieDataSet(labels.zip(shares).map { (label, share) -> PieEntry(share, label) }, null).apply { colors = PIE_COLORS }
        )
    }

    companion object {
        /** Upper bounds (km) of the short and medium trips. */
        const val SHORT_TRIP_KM = 10.0
        const val MEDIUM_TRIP_KM = 50.0
        private val PIE_COLORS = listOf(0xFF8CEAFF.toInt(), 0xFFFFD400.toInt(), 0xFF3C3C3C.toInt())

        /** Shares (0 to 1) of the distance driven in short (< 10 km), medium (< 50 km) and long trips; all 0 without distance. */
        fun distanceShares(trips: List<Trip>): List<Float> {
            val total = trips.sumOf { it.distance }
            if (total <= 0.0) return listOf(0f, 0f, 0f)
            fun share(range: (Double) -> Boolean) = (trips.filter { range(it.distance) }.sumOf { it.distance } / total).toFloat()
            return listOf(share { it < SHORT_TRIP_KM }, share { it >= SHORT_TRIP_KM && it < MEDIUM_TRIP_KM }, share { it >= MEDIUM_TRIP_KM })
        }
    }
}
