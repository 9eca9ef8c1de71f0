/*
 * Animator listener that, when an animation ends, detaches its target view from its parent if that
 * parent is a ViewGroup; start, cancel and repeat do nothing.
 */
package lorralin

import android.animation.Animator
import android.view.View
import android.view.ViewGroup

/**
 * 动画结束时移除 view
 */
internal class RemoveViewOnAnimEnd(private val target: View) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        val parent = target.parent ?: return
        (parent as? ViewGroup)?.removeView(target)
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
