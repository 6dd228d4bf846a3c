package com.dorreto.rooleconnect.views.application.bindings

import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGraphMonthValuesViewModel
import com.dorreto.rooleconnect.common.viewmodels.driving.fragments.WeekPosition
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

/** A month's line: the score of each week that has one, with the community's score as a flat line over [maxX] weeks. */
@BindingAdapter("displayLocalScore", "maxX", "communautaryScore", "viewModel")
fun setGraphData(
    view: LineChart,
    scores: ObservableField<HashMap<WeekPosition, Float>>?,
    maxX: ObservableField<Int>?,
    communautaryScore: ObservableField<Double>?,
    viewModel: IGraphMonthValuesViewModel?
) {
    // Weeks are sorted so the line runs left to right, each at x = its WeekPosition ordinal.
    val entries = scores?.get().orEmpty().entries.sortedBy { it.key }.map { Entry(it.key.ordinal.toFloat(), it.value) }
    // With no weekly score the chart is cleared, and the community line is never drawn alone.
    if (entries.isEmpty()) {
        view.data = null
        return
    }
    val sets = mutableListOf(LineDataSet(entries, null))
    communautaryScore?.get()?.let { score ->
        val last = ((maxX?.get() ?: WeekPosition.entries.size) - 1).toFloat()
        sets.add(LineDataSet(listOf(Entry(0f, score.toFloat()), Entry(last, score.toFloat())), null).apply { setDrawCircles(false) })
    }
    view.data = LineData(sets)
}

/** One slice per labelled share, in [colors] order; nothing to share empties the pie. */
@BindingAdapter("distances", "pieColors", "pieLabel", "pieHoleColor")
fun setPieData(view: PieChart, distances: ObservableField<LinkedHashMap<String, Float>>?, colors: ObservableArrayList<Int>?, label: String?, holeColor: Int?) {
    val shares = distances?.get().orEmpty()
    // An empty or all-zero map has nothing to split, so the chart is cleared rather than drawn
    // without slices.
    if (shares.values.sum() == 0f) {
        view.data = null
        return
    }
    holeColor?.let { view.holeColor = it }
    // Slices keep the map's insertion order, which is the order they are matched to the colours.
    view.data = PieData(PieDataSet(shares.map { PieEntry(it.value, it.key) }, label).apply { if (!colors.isNullOrEmpty()) this.colors = colors.toList() })
}
