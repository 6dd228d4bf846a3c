package com.dorreto.rooleconnect.views.application

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 * Wraps a horizontally scrolling child (a carousel) placed inside another [ViewPager2] or a
 * scrolling parent: while the child can still scroll in the direction of the gesture, the parents
 * are asked not to take the touch events.
 */
class NestedScrollableHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Below this distance a move has no direction yet, so the parents' claim stays as it was set
     * on the down event.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var initialX = 0f
    private var initialY = 0f

    private val child get() = if (childCount > 0) getChildAt(0) else null

    private fun childCanScroll(orientation: Int, delta: Float): Boolean {
        // A finger moving one way scrolls content the other way. For example, dx < 0 (finger going
        // left) gives direction +1, which asks whether the child can still scroll toward its end.
        val direction = -delta.sign.toInt()
        return when (orientation) {
            0 -> child?.canScrollHorizontally(direction) ?: false
            else -> child?.canScrollVertically(direction) ?: false
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleInterceptTouchEvent(e)
        // The host never takes the events itself. It only sets the parents' flag, then answers as
        // a plain FrameLayout.
        return super.onInterceptTouchEvent(e)
    }

    private fun handleInterceptTouchEvent(e: MotionEvent) {
        val orientation = (child as? ViewPager2)?.orientation ?: ViewPager2.ORIENTATION_HORIZONTAL
        // A child that cannot scroll either way leaves every gesture to the parents, with nothing
        // disallowed.
        if (!childCanScroll(orientation, -1f) && !childCanScroll(orientation, 1f)) return
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                initialX = e.x
                initialY = e.y
                // The gesture is claimed on down, before its direction is known. The first move
                // past the slop decides whether to hand it back.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - initialX
                val dy = e.y - initialY
                val horizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
                // Movement along the child's axis counts half, which favours the parents. For a
                // horizontal child, dx 30 and dy 20 give 15 against 20, so the parents get the
                // gesture.
                val scaledDx = dx.absoluteValue * if (horizontal) .5f else 1f
                val scaledDy = dy.absoluteValue * if (horizontal) 1f else .5f
                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    if (horizontal == (scaledDy > scaledDx)) {
                        // A gesture across the child's direction belongs to the parents.
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // Along the child's direction: keep it while the child can still scroll.
                        parent.requestDisallowInterceptTouchEvent(childCanScroll(orientation, if (horizontal) dx else dy))
                    }
                }
            }
        }
    }
}
