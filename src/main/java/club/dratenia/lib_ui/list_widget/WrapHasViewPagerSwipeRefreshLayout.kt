/*
 * A SwipeRefreshLayout that stops intercepting a gesture once it turns horizontal. downX, downY
 * and blocked hold per-gesture state, set on ACTION_DOWN and cleared again on UP or CANCEL.
 */
package club.dratenia.lib_ui.list_widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.abs

class WrapHasViewPagerSwipeRefreshLayout : WrapSwipeRefreshLayout {
    var downY = 0f
    var downX = 0f
    var blocked = false
    /**
     * Scaled touch slop, in pixels, from the platform ViewConfiguration.
     */
    val touchSlop: Int

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        // Starts with the pull gesture off until setRefreshEnable(true).
        isEnabled = false
    }

    // Mostly horizontal drags are not intercepted, so child views can scroll sideways.
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
                downX = event.x
                blocked = false
            }

            MotionEvent.ACTION_MOVE -> {
                // Once blocked, the rest of the gesture is left to children.
                if (blocked) return false
                val yDiff = event.y
                val xDiff: Float = abs((event.x - downX).toDouble()).toFloat()
                val yDiff2: Float = abs((yDiff - downY).toDouble()).toFloat()
                // With slop 8, a drag of 20 sideways and 5 down blocks the gesture.
                if (xDiff > touchSlop && xDiff > yDiff2) {
                    blocked = true
                    return false
                }
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> blocked = false
        }
        return super.onInterceptTouchEvent(event)
    }
}
