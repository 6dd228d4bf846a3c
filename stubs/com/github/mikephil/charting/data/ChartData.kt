// Stand-in for MPAndroidChart's data classes (com.github.mikephil.charting.data; the library is published on
// JitPack only, not served here): entries, data sets with their colours, and the data a chart draws.
package com.github.mikephil.charting.data

open class Entry(var x: Float = 0f, var y: Float = 0f)

/** A pie slice: its value is the entry's y. */
class PieEntry(value: Float, var label: String? = null) : Entry(0f, value) {
    val value: Float get() = y
}

abstract class DataSet<T : Entry>(val values: List<T>, var label: String?) {
    /** One colour per data set (line), or per entry (pie slices, cycled). */
    var colors: List<Int> = listOf(0xFF8CEAFF.toInt())

    fun setColor(color: Int) { colors = listOf(color) }
    fun getColor(index: Int = 0): Int = colors[index % colors.size]
    val entryCount: Int get() = values.size
}

/**
 * Line width defaults to 1 here; MPAndroidChart's LineDataSet starts at 2.5 dp and clamps what is
 * set.
 */
class LineDataSet(values: List<Entry>, label: String?) : DataSet<Entry>(values, label) {
    /** dp */
    var lineWidth = 1f
    var isDrawCirclesEnabled = true
    fun setDrawCircles(enabled: Boolean) { isDrawCirclesEnabled = enabled }
}

class PieDataSet(values: List<PieEntry>, label: String?) : DataSet<PieEntry>(values, label)

open class ChartData<T : DataSet<*>>(val dataSets: List<T>)

class LineData(vararg sets: LineDataSet) : ChartData<LineDataSet>(sets.toList()) {
    constructor(sets: List<LineDataSet>) : this(*sets.toTypedArray())
}

class PieData(set: PieDataSet) : ChartData<PieDataSet>(listOf(set)) {
    val dataSet: PieDataSet get() = dataSets[0]
}
