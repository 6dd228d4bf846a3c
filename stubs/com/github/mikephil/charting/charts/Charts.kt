// Stand-in for MPAndroidChart's chart views (com.github.mikephil.charting.charts; the library is published on
// JitPack only, not served here): views that draw the data they are given, a line chart (one polyline per data
// set, scaled to the data's bounds) and a pie chart (one slice per entry, with a centre hole).
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.data.ChartData
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.PieData

abstract class Chart<T : ChartData<*>>(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    protected val density = context.resources.displayMetrics.density

    /** Setting new data redraws the chart. */
    var data: T? = null
        set(value) { field = value; invalidate() }

    var noDataText = "No chart data available."

    fun clear() { data = null }

    override fun onDraw(canvas: Canvas) {
        val d = data
        if (d == null || d.dataSets.all { it.entryCount == 0 }) {
            paint.style = Paint.Style.FILL
            paint.color = 0xFF888888.toInt()
            paint.textSize = 12 * density
            paint.textAlign = Paint.Align.CENTER
            canvas.drawText(noDataText, width / 2f, height / 2f, paint)
        } else {
            draw(canvas, d)
        }
    }

    protected abstract fun draw(canvas: Canvas, data: T)
}

/**
 * Draws only lines and circles, with no axes, grid, legend or description, all of which
 * MPAndroidChart's LineChart draws by default.
 */
class LineChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Chart<LineData>(context, attrs) {
    override fun draw(canvas: Canvas, data: LineData) {
        val all = data.dataSets.flatMap { it.values }
        val minX = all.minOf { it.x }; val maxX = all.maxOf { it.x }
        val minY = minOf(0f, all.minOf { it.y }); val maxY = all.maxOf { it.y }
        val pad = 8 * density
        fun px(x: Float) = pad + (if (maxX > minX) (x - minX) / (maxX - minX) else 0.5f) * (width - 2 * pad)
        fun py(y: Float) = height - pad - (if (maxY > minY) (y - minY) / (maxY - minY) else 0.5f) * (height - 2 * pad)
        for (set in data.dataSets) {
            paint.color = set.getColor()
            paint.strokeWidth = set.lineWidth * density
            // Sorts entries by x, whereas MPAndroidChart draws them in list order.
            val pts = set.values.sortedBy { it.x }
            paint.style = Paint.Style.STROKE
            pts.zipWithNext { a, b -> canvas.drawLine(px(a.x), py(a.y), px(b.x), py(b.y), paint) }
            if (set.isDrawCirclesEnabled) {
                paint.style = Paint.Style.FILL
                pts.forEach { canvas.drawCircle(px(it.x), py(it.y), 3 * density, paint) }
            }
        }
    }
}

class PieChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Chart<PieData>(context, attrs) {
    /** Percent of the radius left empty in the centre. */
    var holeRadius = 50f
    var holeColor = 0xFFFFFFFF.toInt()

    override fun draw(canvas: Canvas, data: PieData) {
        val set = data.dataSet
        val total = set.values.sumOf { it.value.toDouble() }.toFloat()
        if (total <= 0f) return
        val r = minOf(width, height) / 2f
        val box = RectF(width / 2f - r, height / 2f - r, width / 2f + r, height / 2f + r)
        var start = -90f
        paint.style = Paint.Style.FILL
        set.values.forEachIndexed { i, e ->
            val sweep = 360f * e.value / total
            paint.color = set.getColor(i)
            canvas.drawArc(box, start, sweep, true, paint)
            start += sweep
        }
        if (holeRadius > 0f) {
            paint.color = holeColor
            canvas.drawCircle(width / 2f, height / 2f, r * holeRadius / 100f, paint)
        }
    }
}
