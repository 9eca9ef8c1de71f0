/*
 * Starts an ObjectAnimator when its view attaches to a window, unless it is already running, and
 * cancels it on detach. Exceptions from either call are only printed.
 */
package app.animation.attach

import android.animation.ObjectAnimator
import android.view.View

class AnimatorAttachListener(
    val animator: ObjectAnimator,
    val view: View
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        try {
            if (!animator.isRunning) {
                animator.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        // View 离开窗口时取消动画
        try {
            animator.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Once this listener is removed, a later reattach will not restart the animator.
        view.removeOnAttachStateChangeListener(this)
    }
}
