package anim

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View

/**
 * Starts an endless pulse on this view: it shrinks to [minScale] and grows back, over and over.
 * The returned animator is running; cancel it to stop the pulse.
 */
fun View.attachScaleAnim(minScale: Float): Animator {
    val scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, minScale, 1f)
    val scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, minScale, 1f)
    return ObjectAnimator.ofPropertyValuesHolder(this, scaleX, scaleY).apply {
        duration = 1000L
        repeatCount = ValueAnimator.INFINITE
        start()
    }
}
