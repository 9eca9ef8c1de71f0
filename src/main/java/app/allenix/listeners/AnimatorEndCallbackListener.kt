/*
 * Wraps a no-argument lambda as an animator listener, so that the lambda runs each time the
 * animator reports that it has ended.
 */
package app.allenix.listeners

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * 动画结束回调监听器。
 *
 * Data：被匿名类捕获的字段或初始参数。
 * - endCallback：GoldWheelRewardSupplier，动画播放完成时触发的回调。
 *
 * 行为：
 * - 动画播放完成时触发回调。
 */
internal class AnimatorEndCallbackListener(
    val endCallback: () -> Any?
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // Whatever the lambda returns is ignored.
        endCallback.invoke()
    }
}
