/*
 * Spins a DialView by animating its rotation property with an ObjectAnimator, from -90 to 360
 * degrees until animateTo replaces the range. Values pass through FloatPairEvaluator to the
 * FloatEvaluator kept here, and timing goes through WheelInterpolator. Start and end events go
 * through DialAnimatorListener to attachedDial, which only attach sets, not the constructor.
 */
package app.wheel2

import android.animation.FloatEvaluator
import android.animation.ObjectAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import club.dratenia.mgvoice.m_room.room.minigame.widget.wheel.DialView

internal class DialRotationAnimator(dial: DialView) : DialSpinAnimator() {

    // Dial notified when the rotation animation starts and ends
    var attachedDial: DialView? = null

    private val rotateAnimator: ObjectAnimator

    @JvmField val interpolator = AccelerateDecelerateInterpolator()
    internal val evaluator = FloatEvaluator()

    init {
        this.dial = dial
        // startTime is not applied to the animator's duration here; only resetStartTime and
        // computeRotation change that duration.
        this.startTime = 2000L
        this.rotateAnimator = ObjectAnimator.ofFloat(dial, "rotation", -90f, 360f).apply {
            setEvaluator(FloatPairEvaluator(this@DialRotationAnimator))
            interpolator = WheelInterpolator(this@DialRotationAnimator)
            addListener(DialAnimatorListener(this@DialRotationAnimator))
        }
    }

    override fun attach(dial: DialView) {
        this.attachedDial = dial
    }

    override fun stop() {
        rotateAnimator.cancel()
    }

    /**
     * The remaining time is startTime minus elapsedTime; once that is negative the result is 0.
     * Otherwise the duration is cut to the remainder, and the dial's rotation moves toward
     * progress by the interpolated share of elapsed time. For example, startTime 2000 and elapsed
     * 500 give duration 1500, input 0.25 and a fraction of about 0.146, so rotation 0 and progress
     * 360 yield about 52.7.
     */
    override fun computeRotation(elapsedTime: Long, progress: Float): Float {
        val dial = dial ?: return 0f
        val delay = startTime - elapsedTime
        val rotate = if (delay < 0) {
            0f
        } else {
            rotateAnimator.duration = delay
            val input = elapsedTime * 1f / startTime
            val fraction = interpolator.getInterpolation(input)
            evaluator.evaluate(fraction, dial.rotation, progress)
        }
        return rotate ?: 0f
    }

    override fun resetStartTime(time: Long) {
        startTime = time
        rotateAnimator.duration = time
    }

    override fun animateTo(from: Float, to: Float) {
        // Without a dial nothing starts, so no listener events fire.
        if (dial == null) {
            return
        }
        rotateAnimator.setFloatValues(from, to)
        rotateAnimator.start()
    }

}
