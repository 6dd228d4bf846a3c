// Stand-in for TourGuide (tourguide.tourguide, published on JitPack only, not served here): the Kotlin builder
// the feature tour uses. playOn dims the activity with an overlay that leaves a hole around the target view,
// and places the tooltip's custom view above or below it; cleanUp removes both.
package tourguide.tourguide

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout

class TourGuide private constructor(private val activity: Activity) {
    var toolTip: ToolTip? = null
        private set
    var overlay: Overlay? = null
        private set
    private var frame: FrameLayout? = null

    fun toolTip(init: ToolTip.() -> Unit) { toolTip = ToolTip().apply(init) }

    fun overlay(init: Overlay.() -> Unit) { overlay = Overlay().apply(init) }

    fun playOn(target: View): TourGuide {
        cleanUp()
        val decor = activity.window.decorView as ViewGroup
        val hole = IntArray(2).also { target.getLocationInWindow(it) }.let { (x, y) ->
            RectF(x.toFloat(), y.toFloat(), (x + target.width).toFloat(), (y + target.height).toFloat())
        }
        val ov = overlay ?: Overlay()
        val layer = FrameLayout(activity)
        layer.addView(HoleView(activity, ov, hole), FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        ov.clickListener?.let { layer.setOnClickListener(it) } ?: layer.setOnClickListener { }
        toolTip?.customView?.let { tip ->
            (tip.parent as? ViewGroup)?.removeView(tip)
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            if (toolTip?.gravity == Gravity.TOP) {
                params.gravity = Gravity.BOTTOM
                params.bottomMargin = (decor.height - hole.top).toInt().coerceAtLeast(0)
            } else {
                params.topMargin = hole.bottom.toInt()
            }
            layer.addView(tip, params)
            toolTip?.enterAnimation?.let { tip.startAnimation(it) }
        }
        decor.addView(layer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        frame = layer
        return this
    }

    fun cleanUp() {
        frame?.let { f -> f.removeAllViews(); (f.parent as? ViewGroup)?.removeView(f) }
        frame = null
    }

    companion object {
        fun create(activity: Activity, init: TourGuide.() -> Unit) = TourGuide(activity).apply(init)
    }
}

class ToolTip {
    var customView: View? = null
    var gravity: Int = Gravity.BOTTOM
    var enterAnimation: Animation? = null
    var hasShadow = true
        private set

    /**
     * Only records the flag and nothing draws a shadow, unlike TourGuide's tooltip.
     */
    fun shadow(enabled: () -> Boolean) { hasShadow = enabled() }
}

class Overlay {
    enum class Style { RECTANGLE, ROUNDED_RECTANGLE, CIRCLE, NO_HOLE }

    var style = Style.CIRCLE
    var roundedCornerRadius = 0
    var backgroundColor = 0x99000000.toInt()
    internal var clickListener: View.OnClickListener? = null

    /** Taps anywhere on the overlay (a tap is never passed to the views under it). */
    fun setOnClickListener(listener: View.OnClickListener) { clickListener = listener }
}

@SuppressLint("ViewConstructor")
private class HoleView(context: Context, private val overlay: Overlay, private val hole: RectF) : View(context) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = overlay.backgroundColor }

    override fun onDraw(canvas: Canvas) {
        val path = Path().apply {
            fillType = Path.FillType.EVEN_ODD
            addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            val r = overlay.roundedCornerRadius * resources.displayMetrics.density
            when (overlay.style) {
                Overlay.Style.RECTANGLE -> addRect(hole, Path.Direction.CW)
                Overlay.Style.ROUNDED_RECTANGLE -> addRoundRect(hole, r, r, Path.Direction.CW)
                Overlay.Style.CIRCLE -> addCircle(hole.centerX(), hole.centerY(), maxOf(hole.width(), hole.height()) / 2, Path.Direction.CW)
                Overlay.Style.NO_HOLE -> Unit
            }
        }
        canvas.drawPath(path, paint)
    }
}
