/*
 * Helpers that stop view animations when the view leaves its window. bindDetachCancel keeps one
 * detach listener per view in a view tag, so a repeat call replaces the earlier listener.
 * startScalePulse builds and starts an endless scale pulse and registers an
 * AnimatorAttachListener, which restarts the pulse on attach and cancels it on detach.
 */
package app.animation.attach

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import club.dratenia.mgvoice.R

object ViewAnimUtils {

    @JvmStatic
    fun bindDetachCancel(animator: Animator?, view: View?) {
        if (view != null) {
            // Removing the listener from an earlier call means that only the newest animator is
            // cancelled when the view detaches.
            val tag = view.getTag(R.id.key_anim_attach_state_tag) as? View.OnAttachStateChangeListener
            if (tag != null) {
                view.removeOnAttachStateChangeListener(tag)
            }
            val attachListener: View.OnAttachStateChangeListener = object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}
                override fun onViewDetachedFromWindow(v: View) {
                    try {
                        animator?.cancel()
                    } catch (e: Exception) {
                        // cancel failures are ignored
                    }
                    view.removeOnAttachStateChangeListener(this)
                }
            }
            view.addOnAttachStateChangeListener(attachListener)
            view.setTag(R.id.key_anim_attach_state_tag, attachListener)
        }
    }

    @JvmStatic
    fun startScalePulse(view: View, scale: Float): ObjectAnimator {
        // Each axis goes from 1.0 to scale and back to 1.0 with linear timing. With scale 1.2 and
        // duration 500, the view peaks at 1.2 at 250 ms, and each repeat starts from normal size.
        val scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, scale, 1.0f)
        val scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, scale, 1.0f)
        val animator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY)
        animator.apply {
            interpolator = LinearInterpolator()
            duration = 500
            repeatCount = ValueAnimator.INFINITE
            start()
        }
        view.addOnAttachStateChangeListener(
            AnimatorAttachListener(
                animator,
                view
            )
        )
        return animator
    }

}
