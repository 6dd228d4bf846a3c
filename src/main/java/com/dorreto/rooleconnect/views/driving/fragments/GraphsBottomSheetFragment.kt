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
import com.dorreto.rooleconnect.common.utils.getEcoDrivingScoreText
import com.dorreto.rooleconnect.common.utils.getMyMonthCompleteInString
import com.dorreto.rooleconnect.common.utils.getTripsForMonth
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melnebex.drivekit.databaseutils.entity.Trip
import java.util.Calendar

/**
 * The eco-driving score month by month (the months since the first trip, at most 12), as a line and
 * as rows; its help button opens the graphs' message.
 */
class GraphsBottomSheetFragment : BottomSheetDialogFragment() {
    private val tripRepository: ITripRepository by IoC
    private val navigationService: INavigationService
        get() = IoC.getInstance<INavigationService>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.driving_fragment_graphs, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.graphs_help)!!.setOnClickListener {
            navigationService.navigateFromGraphsFragmentToMessage(
                R.string.driving_graphs_help_title, R.string.driving_graphs_help_subtitle, R.string.driving_graphs_help_message, false
            )
        }
        val months = monthlyTrips(tripRepository.myTrips, tripRepository.getNbMonth().get() ?: 0)
        val rows = view.findViewById<LinearLayout>(R.id.graphs_months)!!
        months.forEachIndexed { i, trips ->
            val month = Calendar.getInstance().apply { add(Calendar.MONTH, i - (months.size - 1)) }
            rows.addView(TextView(requireContext()).apply {
                text = getString(R.string.driving_graphs_month, getMyMonthCompleteInString(month), trips.getEcoDrivingScoreText())
            })
        }
        val entries = months.mapIndexedNotNull { i, trips ->
            trips.mapNotNull { it.ecoDrivingScore }.takeIf { it.isNotEmpty() }?.let { Entry(i.toFloat(), it.average().toFloat()) }
        }
        view.findViewById<LineChart>(R.id.graphs_chart)!!.data =
            if (entries.isEmpty()) null else LineData(LineDataSet(entries, getString(R.string.driving_graphs_title)))
    }

    companion object {
        /** The trips of each of the last [nbMonths] months (1 to 12), oldest first, the current month last. */
        fun monthlyTrips(trips: List<Trip>, nbMonths: Int): List<List<Trip>> {
            val n = nbMonths.coerceIn(1, 12)
            return (0 until n).map { trips.getTripsForMonth(it, n) }
        }
    }
}
