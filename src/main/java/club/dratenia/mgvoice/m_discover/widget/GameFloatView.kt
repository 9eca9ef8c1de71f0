/*
 * A floating view that plays a looping Lottie animation from the game_controller assets and can be
 * dragged inside its parent. onTouchEvent moves the view by each move's raw-coordinate delta and
 * clamps it to the parent's bounds. On release, it treats a short, small gesture as a click
 * through performClick. setAnimating lets the host start or pause the animation.
 */
package club.dratenia.mgvoice.m_discover.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

import kotlin.math.abs

import app.image.dp

import com.blankj.utilcode.util.ScreenUtils

class GameFloatView @JvmOverloads constructor(context: Context, attr: AttributeSet?) : FrameLayout(context, attr, 0) {

    /**
     * Longest gap in milliseconds between down and up that still counts as a tap.
     */
    private val clickTimeout = 300L

    /**
     * Raw screen coordinates are used for all touch state, so the offsets are not affected by the
     * view moving under the finger.
     */
    private var lastDownTime: Long = 0
    private var downX: Float = 0f
    private var downY: Float = 0f
    private var lastRawX: Float = 0f
    private var lastRawY: Float = 0f
    private var deltaX: Float = 0f
    private var deltaY: Float = 0f
    /**
     * Measured size cached on the first move and reused for clamping on later moves.
     */
    private var viewWidth: Int = 0
    private var viewHeight: Int = 0

    var lottieView: LottieAnimationView? = null

    init {
        lottieView = LottieAnimationView(context).apply {
            setAnimation("game_controller/data.json")
            setImageAssetsFolder("game_controller/images")
            repeatCount = LottieDrawable.INFINITE
        }
        addView(lottieView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Returns true for every event, including null, so this view keeps the whole gesture; parent
     * interception is blocked from down until up.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                lastDownTime = System.currentTimeMillis()
                downX = event.rawX
                downY = event.rawY
                lastRawX = event.rawX
                lastRawY = event.rawY
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // The delta is taken from the previous event, not from down, so each move shifts
                // the view by the incremental amount only.
                deltaX = event.rawX - lastRawX
                deltaY = event.rawY - lastRawY

                lastRawX = event.rawX
                lastRawY = event.rawY

                if (viewWidth == 0) {
                    viewWidth = measuredWidth
                }
                if (viewHeight == 0) {
                    viewHeight = measuredHeight
                }
                // With a 1080 px wide parent, a 200 px view at x 950 and deltaX +50, the target
                // 1000 is clamped to 880, so the right edge stays at the parent's edge. The screen
                // size is used when the parent is not a ViewGroup.
                val edge = 0.dp
                val target = (parent as? ViewGroup)
                val targetWidth = target?.width ?: ScreenUtils.getScreenWidth()
                val targetHeight = target?.height ?: ScreenUtils.getScreenHeight()

                val destinationX = (this.x + deltaX).coerceIn(edge.toFloat(), (targetWidth - viewWidth - edge).toFloat())
                val destinationY = (this.y + deltaY).coerceIn(edge.toFloat(), (targetHeight - viewHeight - edge).toFloat())

                x = destinationX
                y = destinationY
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                when {
                    // An up 200 ms after down with 40 px of drift counts as a click; 350 ms, or
                    // 120 px of drift on either axis, does not. The drag moves from that gesture
                    // still stay applied.
                    System.currentTimeMillis() - lastDownTime < clickTimeout
                            && abs(downX - lastRawX) < 100f
                            && abs(downY - lastRawY) < 100f -> performClick()
                }
            }
        }
        return true
    }

    /**
     * Plays or pauses the looping animation; does nothing if lottieView has been set to null.
     */
    fun setAnimating(isAnimating: Boolean) {
        lottieView?.let {
            if (isAnimating) {
                it.apply {
                    playAnimation()
                }
            } else {
                it.apply {
                    pauseAnimation()
                }
            }
        }
    }
}
