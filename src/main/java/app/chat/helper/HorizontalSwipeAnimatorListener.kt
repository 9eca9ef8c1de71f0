/*
 * Copies each frame's animated value into the container's horizontal offset, then requests a new
 * layout pass.
 */
package app.chat.helper

import android.animation.ValueAnimator
import club.dratenia.mgvoice.core.widget.HorizontalSwipeContainer

/**
 * 水平滑动动画监听器
 *
 * 功能：
 * 1. 监听水平滑动动画的值变化
 * 2. 更新Swipe容器的水平偏移量
 * 3. 触发布局重新绘制
 */
class HorizontalSwipeAnimatorListener(
    private val container: HorizontalSwipeContainer
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must yield Floats (e.g. ofFloat), or this cast throws.
        val offset = animation.animatedValue as Float
        container.offsetX = offset
        container.requestLayout() // 触发重新测量和布局
    }
}
