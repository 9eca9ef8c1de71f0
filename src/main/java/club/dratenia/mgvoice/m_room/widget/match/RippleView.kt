package club.dratenia.mgvoice.m_room.widget.match

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.match.animation.RippleStartRunnable

/**
 * The match screen's ripple: a circle drawn with [paint] that grows through [scaleValues] while
 * fading through [alphaValues] over [animatorDuration], after [delay], over and over until stopped.
 */
class RippleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : View(context, attrs) {
    @JvmField var color = Color.WHITE
    @JvmField val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 2f
    }
    @JvmField var scaleValues = floatArrayOf(1f, 2f)
    @JvmField var alphaValues = floatArrayOf(1f, 0f)
    @JvmField var animatorDuration = 1500L
    @JvmField var delay = 0L
    @JvmField var rippleAnimator: AnimatorSet? = null

    /** Builds the animator from the current values when there is none, and starts it on the next frame. */
    fun startRipple() {
        if (rippleAnimator == null) {
            val animators = listOf(
                ObjectAnimator.ofFloat(this, SCALE_X, *scaleValues),
                ObjectAnimator.ofFloat(this, SCALE_Y, *scaleValues),
                ObjectAnimator.ofFloat(this, ALPHA, *alphaValues),
            )
            animators.forEach { it.repeatCount = ValueAnimator.INFINITE }
            rippleAnimator = AnimatorSet().apply {
                playTogether(animators)
                duration = animatorDuration
                startDelay = delay
            }
        }
        post(RippleStartRunnable(this, 0))
    }

    fun stopRipple() {
        rippleAnimator?.cancel()
        scaleX = 1f
        scaleY = 1f
        alpha = 1f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = minOf(width, height) / 2f - paint.strokeWidth
        canvas.drawCircle(width / 2f, height / 2f, radius, paint)
    }
}
