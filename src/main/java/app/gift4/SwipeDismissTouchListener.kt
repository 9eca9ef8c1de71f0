/*
 * Lets the user drag a banner sideways and fling it away, moving and fading the target view and
 * the touched view together. The start point and drag flag are Ref holders passed in, not fields
 * of the listener. DOWN records the start, and MOVE follows the finger. UP or CANCEL either
 * animates both views past the gift view's edge and hides the banner, or snaps them back, treating
 * a tiny movement as a click.
 */
package app.gift4

import android.view.MotionEvent
import android.view.View
import club.dratenia.mgvoice.gift.widget.AbsAlphaVideoGiftView
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.FloatRef
import kotlin.math.abs

class SwipeDismissTouchListener(private val startX: FloatRef,
                                private val startY: FloatRef,
                                private val dragging: BooleanRef,
                                private val target: View,
                                private val giftView: AbsAlphaVideoGiftView,
                                private val removeOnEnd: Boolean) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX.element = event.rawX
                startY.element = event.rawY
                dragging.element = true
                // Stops parent views from intercepting the drag, and UP or CANCEL releases this
                // again.
                v.parent?.requestDisallowInterceptTouchEvent(true)
                true
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging.element) return false
                val dx = (event.rawX - startX.element)
                target.translationX = dx
                v.translationX = dx
                val w = target.width.coerceAtLeast(1)
                // Alpha falls with horizontal distance and is clamped at 0.25: on a 400px-wide
                // target, dx=100 gives 0.75 and dx=350 gives 0.25. The width is floored at 1 so a
                // zero width cannot divide by zero.
                val ratio = 1f - abs(dx) / w
                val a = ratio.coerceIn(0.25f, 1f)
                target.alpha = a
                v.alpha = a
                true
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                if (!dragging.element) {
                    false
                } else {
                    dragging.element = false
                    v.parent?.requestDisallowInterceptTouchEvent(false)

                    val endDx = (event.rawX - startX.element)
                    val endDy = (event.rawY - startY.element)
                    // A swipe needs horizontal travel above 28% of the target width that is also
                    // larger than the vertical travel. For example, on a 400px width, 120px right
                    // with 30px down qualifies because 120 is over 112.
                    val isSwipe = abs(endDx) > target.width * 0.28f && abs(endDx) > abs(endDy)
                    if (isSwipe) {
                        val toX = if (endDx >= 0) {
                            giftView.width
                        } else {
                            -giftView.width
                        }
                        target.animate()
                            .translationX(toX.toFloat())
                            .alpha(0f)
                            .setDuration(180L)
                            .start()
                        // Only this animation's end action hides the banner, passing removeOnEnd
                        // through.
                        v.animate()
                            .translationX(toX.toFloat())
                            .alpha(0f)
                            .setDuration(180L)
                            .withEndAction(HideBannerRunnable(giftView, removeOnEnd))
                            .start()
                        true
                    } else {
                        target.animate()
                            .translationX(0f)
                            .alpha(1f)
                            .setDuration(160L)
                            .start()
                        v.animate()
                            .translationX(0f)
                            .alpha(1f)
                            .setDuration(160L)
                            .start()
                        // Movement under 20px on both axes counts as a tap.
                        if (abs(endDx) < 20f && abs(endDy) < 20f) {
                            v.performClick()
                            true
                        } else {
                            true // ✅ 返回 true 拦截事件，不向下传递
                        }
                    }
                }
            }
            else -> false
        }
    }
}
