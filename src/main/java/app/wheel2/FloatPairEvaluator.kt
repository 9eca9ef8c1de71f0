/*
 * Lets the ObjectAnimator's untyped evaluator slot use DialRotationAnimator's FloatEvaluator,
 * casting both end values to Float before delegating.
 */
package app.wheel2

import android.animation.TypeEvaluator

internal class FloatPairEvaluator(private val animator: DialRotationAnimator) : TypeEvaluator<Any?> {
    override fun evaluate(fraction: Float, startValue: Any?, endValue: Any?): Any? {
        return animator.evaluator.evaluate(fraction, startValue as Float, endValue as Float)
    }
}
