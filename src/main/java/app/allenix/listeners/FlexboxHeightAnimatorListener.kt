/*
 * Ties a FlexboxLayout's height to a ValueAnimator. On every frame, the current animated value
 * becomes the layout's height, so the view grows or shrinks along with the animation.
 */
package app.allenix.listeners

import android.animation.ValueAnimator
import com.google.android.flexbox.FlexboxLayout

/**
 * Flexbox高度变化动画监听器。
 *
 * Data：被匿名类捕获的字段或初始参数。
 * - flexboxLayout：FlexboxLayout，动画作用目标视图。
 *
 * 行为：
 * - 每帧用动画中间的高度来更新 flexboxLayout 的布局高度。
 */
internal class FlexboxHeightAnimatorListener(val flexboxLayout: FlexboxLayout) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedValue = animation.animatedValue
        // The cast throws unless the animator produces Int values, for example one built with
        // ValueAnimator.ofInt.
        val flexboxHeight = animatedValue as Int
        val flexboxParams = flexboxLayout.layoutParams
        flexboxParams.height = flexboxHeight
        // Assigning the params back, rather than only changing the height field, is what makes the
        // view request a new layout.
        flexboxLayout.layoutParams = flexboxParams
    }
}
