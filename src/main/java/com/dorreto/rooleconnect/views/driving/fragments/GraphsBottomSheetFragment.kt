package com.dorreto.rooleconnect.views.driving.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.repository.ITripRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.getTripsForMonth
import com.dorreto.rooleconnect.common.viewmodels.driving.views.GraphMonthValuesViewModel
import com.dorreto.rooleconnect.databinding.DrivingLayoutGraphMonthValuesBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melnebex.drivekit.databaseutils.entity.Trip
import java.util.Calendar

/**
 * The eco-driving score month by month (the months since the first trip, at most 12), one card a
 * month with its weeks' line; a card's help button opens the graphs' message.
 */
class GraphsBottomSheetFragment : BottomSheetDialogFragment() {
    private val tripRepository: ITripRepository by IoC
    private val navigationService: INavigationService
        get() = IoC.getInstance<INavigationService>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.driving_fragment_graphs, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing month count becomes 0, which monthlyTrips raises to a single month.
        val months = monthlyTrips(tripRepository.myTrips, tripRepository.getNbMonth().get() ?: 0)
        val cards = view.findViewById<LinearLayout>(R.id.graphs_months)!!
        months.forEachIndexed { i, trips ->
            val month = Calendar.getInstance().apply { add(Calendar.MONTH, i - (months.size - 1)) }
            // With attachToParent true, each card is appended to the list in order, oldest first.
            DrivingLayoutGraphMonthValuesBinding.inflate(layoutInflater, cards, true).viewModel = GraphMonthValuesViewModel(trips, month) {
                navigationService.navigateFromGraphsFragmentToMessage(
                    R.string.driving_graphs_help_title, R.string.driving_graphs_help_subtitle, R.string.driving_graphs_help_message, false
                )
            }
        }
    }

    companion object {
        /** The trips of each of the last [nbMonths] months (1 to 12), oldest first, the current month last. */
        fun monthlyTrips(trips: List<Trip>, nbMonths: Int): List<List<Trip>> {
            // Clamped, so 0 or less shows only the current month and more than 12 shows twelve.
            val n = nbMonths.coerceIn(1, 12)
            return (0 until n).map { trips.getTripsForMonth(it, n) }
        }
    }
}
