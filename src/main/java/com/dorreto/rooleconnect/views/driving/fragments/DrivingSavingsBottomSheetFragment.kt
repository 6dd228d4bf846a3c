package com.dorreto.rooleconnect.views.driving.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.repository.ITripRepository
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.getMyMonthCompleteInString
import com.dorreto.rooleconnect.common.utils.getSavings
import com.dorreto.rooleconnect.common.utils.getTripsForMonth
import com.dorreto.rooleconnect.common.utils.getTripsForYear
import com.dorreto.rooleconnect.common.utils.toStringDouble2fWithPoint
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Calendar

/**
 * The year's driving savings (money, fuel, CO2) and their history month by month since January; an
 * encouragement while nothing is saved; its cross closes it.
 */
class DrivingSavingsBottomSheetFragment : BottomSheetDialogFragment() {
    private val tripRepository: ITripRepository by IoC

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.driving_fragment_savings_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.savings_close)!!.setOnClickListener { dismiss() }
        val now = Calendar.getInstance()
        val year = now.get(Calendar.YEAR)
        val trips = tripRepository.myTrips
        val savings = trips.getTripsForYear(year).getSavings()
        view.findViewById<TextView>(R.id.savings_title)!!.text = getString(R.string.driving_savings_title, year.toString())
        view.findViewById<TextView>(R.id.savings_values)!!.text = getString(
            R.string.driving_savings_values, (savings.moneySavings ?: 0.0).toStringDouble2fWithPoint(),
            (savings.fuelSavings ?: 0.0).toStringDouble2fWithPoint(), (savings.co2Savings ?: 0.0).toStringDouble2fWithPoint()
        )
        view.findViewById<View>(R.id.savings_encouragement)!!.visibility = if ((savings.moneySavings ?: 0.0) > 0.0) View.GONE else View.VISIBLE
        val history = view.findViewById<LinearLayout>(R.id.savings_history)!!
        for (monthsAgo in now.get(Calendar.MONTH) downTo 0) {
            val month = Calendar.getInstance().apply { add(Calendar.MONTH, -monthsAgo) }
            val saved = trips.getTripsForMonth(-monthsAgo, 1).getSavings().moneySavings ?: 0.0
            history.addView(TextView(requireContext()).apply {
                text = getString(R.string.driving_savings_month, getMyMonthCompleteInString(month), saved.toStringDouble2fWithPoint())
            })
        }
    }
}
