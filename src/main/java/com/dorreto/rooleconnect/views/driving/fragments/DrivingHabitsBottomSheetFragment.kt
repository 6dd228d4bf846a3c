package com.dorreto.rooleconnect.views.driving.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.repository.ITripRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.viewmodels.driving.views.PieDistancesValuesViewModel
import com.dorreto.rooleconnect.databinding.DrivingLayoutHabitsPieValuesBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melnebex.drivekit.databaseutils.entity.Trip

/**
 * Driving habits: how the distance driven splits between short, medium and long trips, as a pie and
 * a legend; its help button opens the habits' message.
 */
class DrivingHabitsBottomSheetFragment : BottomSheetDialogFragment() {
    private val tripRepository: ITripRepository by IoC
    /**
     * Looked up on every access rather than once.
     */
    private val navigationService: INavigationService
        get() = IoC.getInstance<INavigationService>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DrivingLayoutHabitsPieValuesBinding.inflate(inflater, container, false)
        val labels = listOf(R.string.driving_habits_short, R.string.driving_habits_medium, R.string.driving_habits_long).map { getString(it) }
        // Labels and shares pair by position in the order short, medium and long, which is also
        // the order of PIE_COLORS.
        binding.viewModel = PieDistancesValuesViewModel(R.string.driving_habits_title, labels.zip(distanceShares(tripRepository.myTrips)), PIE_COLORS) {
            navigationService.navigateFromHabitsFragmentToMessage(
                R.string.driving_habits_help_title, R.string.driving_habits_help_subtitle, R.string.driving_habits_help_message, false
            )
        }
        return binding.root
    }

    companion object {
        /** Upper bounds (km) of the short and medium trips. */
        const val SHORT_TRIP_KM = 10.0
        const val MEDIUM_TRIP_KM = 50.0
        private val PIE_COLORS = listOf(0xFF8CEAFF.toInt(), 0xFFFFD400.toInt(), 0xFF3C3C3C.toInt())

        /** Shares (0 to 1) of the distance driven in short (< 10 km), medium (< 50 km) and long trips; all 0 without distance. */
        fun distanceShares(trips: List<Trip>): List<Float> {
            val total = trips.sumOf { it.distance }
            // Guards the division: with no trips, or a total of 0, the result is three zeros
            // rather than NaN.
            if (total <= 0.0) return listOf(0f, 0f, 0f)
            fun share(range: (Double) -> Boolean) = (trips.filter { range(it.distance) }.sumOf { it.distance } / total).toFloat()
            // The ranges are half-open: exactly 10 km counts as medium and exactly 50 km as long.
            // For example, trips of 5, 20 and 75 km give 0.05, 0.2 and 0.75.
            return listOf(share { it < SHORT_TRIP_KM }, share { it >= SHORT_TRIP_KM && it < MEDIUM_TRIP_KM }, share { it >= MEDIUM_TRIP_KM })
        }
    }
}
