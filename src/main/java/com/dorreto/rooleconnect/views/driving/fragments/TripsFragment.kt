package com.dorreto.rooleconnect.views.driving.fragments

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IDrivingViewModel
import com.dorreto.rooleconnect.common.data.models.app.DrivingInfoFilter
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.getEcoDrivingScoreText
import com.dorreto.rooleconnect.common.utils.getMyMonthCompleteInString
import com.dorreto.rooleconnect.common.utils.weekStart
import com.dorreto.rooleconnect.common.viewmodels.driving.fragments.DrivingViewModel
import com.dorreto.rooleconnect.views.driving.components.SavingsCard
import com.melnebex.drivekit.databaseutils.entity.Trip
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Tab 1 of the main tab (and the trips screen of the main graph): the trips of a week or a month
 * with the period's eco-driving score, the savings card, and the ways to the graphs, habits and
 * challenges. A trip opens its details.
 */
class TripsFragment : Fragment(R.layout.driving_fragment_trips) {
    /**
     * Looked up on every use, not held by the fragment.
     */
    private val navigationService: INavigationService
        get() = IoC.getInstance<INavigationService>()
    /**
     * Created on first use and scoped to this fragment.
     */
    private val viewModel: IDrivingViewModel by lazy { ViewModelProvider(this)[DrivingViewModel::class.java] }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.driving_trips_week)!!.setOnClickListener { viewModel.selectFilter(DrivingInfoFilter.WEEK) }
        view.findViewById<View>(R.id.driving_trips_month)!!.setOnClickListener { viewModel.selectFilter(DrivingInfoFilter.MONTH) }
        // The period offset counts back from the current period: previous passes 1 and next passes
        // -1. show() disables next at the current period.
        view.findViewById<View>(R.id.driving_trips_previous)!!.setOnClickListener { viewModel.movePeriod(1) }
        view.findViewById<View>(R.id.driving_trips_next)!!.setOnClickListener { viewModel.movePeriod(-1) }
        view.findViewById<View>(R.id.driving_trips_graphs)!!.setOnClickListener { navigationService.navigateToGraphsTimeLine() }
        view.findViewById<View>(R.id.driving_trips_habits)!!.setOnClickListener { navigationService.navigateToDrivingHabitsTimeLine() }
        view.findViewById<View>(R.id.driving_trips_challenges)!!.setOnClickListener { navigationService.navigateToDrivingChallenge() }
        // The whole savings card is the tap target, wrapped in a clickable Box.
        view.findViewById<ComposeView>(R.id.driving_trips_savings)!!.setContent {
            Box(Modifier.clickable { navigationService.navigateToDrivingSavingsTimeLine() }) { SavingsCard(viewModel) }
        }
        // Any change of trips, filter or period redraws the whole screen. The collection is tied
        // to the view's lifecycle, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            combine(viewModel.trips, viewModel.filter, viewModel.periodAgo) { _, _, _ -> }.collect { show() }
        }
        viewModel.load()
    }

    /**
     * Reads the current values rather than the emitted ones. Returns when the view is already
     * gone.
     */
    private fun show() {
        val root = view ?: return
        val filter = viewModel.filter.value
        val ago = viewModel.periodAgo.value
        val trips = viewModel.periodTrips()
        root.findViewById<View>(R.id.driving_trips_week)!!.isSelected = filter == DrivingInfoFilter.WEEK
        root.findViewById<View>(R.id.driving_trips_month)!!.isSelected = filter == DrivingInfoFilter.MONTH
        // An offset of 0 is the current period, and there is no later one to move to.
        root.findViewById<View>(R.id.driving_trips_next)!!.isEnabled = ago > 0
        root.findViewById<TextView>(R.id.driving_trips_period)!!.text = periodTitle(filter, ago)
        root.findViewById<TextView>(R.id.driving_trips_score)!!.text = getString(R.string.driving_trips_score, trips.getEcoDrivingScoreText())
        root.findViewById<View>(R.id.driving_trips_empty)!!.visibility = if (trips.isEmpty()) View.VISIBLE else View.GONE
        val list = root.findViewById<LinearLayout>(R.id.driving_trips_list)!!
        // Rows are rebuilt in full on each call, so old rows and their listeners never pile up.
        list.removeAllViews()
        trips.forEach { trip ->
            val row = layoutInflater.inflate(R.layout.driving_item_trip, list, false) as TextView
            row.text = tripLine(trip)
            row.setOnClickListener { openTrip(trip.itinId) }
            list.addView(row)
        }
    }

    /**
     * For a week: the start of the week ago weeks back, as dd/MM/yyyy. For a month: the month ago
     * months back, so ago 2 in March gives January.
     */
    private fun periodTitle(filter: DrivingInfoFilter, ago: Int): String = if (filter == DrivingInfoFilter.WEEK) {
        getString(R.string.driving_trips_week_of, SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE).format(weekStart(Calendar.getInstance(), ago).time))
    } else {
        getMyMonthCompleteInString(Calendar.getInstance().apply { add(Calendar.MONTH, -ago) })
    }

    /**
     * A missing start date gives an empty slot and missing cities give empty strings. A missing
     * score shows "-". Numbers keep one decimal with a dot, so 12.34 km shows 12.3.
     */
    private fun tripLine(trip: Trip): String = getString(
        R.string.driving_trip_line,
        trip.startDate?.let { SimpleDateFormat("dd/MM HH:mm", Locale.FRANCE).format(it) } ?: "",
        trip.departureCity.orEmpty(), trip.arrivalCity.orEmpty(),
        String.format(Locale.US, "%.1f", trip.distance),
        trip.ecoDrivingScore?.let { String.format(Locale.US, "%.1f", it) } ?: "-"
    )

    /** From the trips screen of the main graph its own action is used, from the tab the main tab's. */
    private fun openTrip(itinId: String) {
        // Decides by the current destination of the controller found from this fragment.
        if (findNavController().currentDestination?.id == R.id.tripsFragment) {
            navigationService.navigateFromTripsWeekToTripDetails(itinId)
        } else {
            navigationService.navigateFromMainTabToTripDetails(itinId)
        }
    }
}
