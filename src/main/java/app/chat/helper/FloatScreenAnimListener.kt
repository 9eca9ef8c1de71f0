/*
 * Listens to a float-screen animator, showing the container as the animation starts and, when it
 * ends, replaying it once if a scroll was requested in the meantime.
 */
package app.chat.helper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import app.chat.view.showView
import club.dratenia.mgvoice.core.widget.FloatScreenContainerView

class FloatScreenAnimListener(val view: FloatScreenContainerView, private val animator: ObjectAnimator) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        view.apply {
            // paused stays true unless scrolling is set; in that case the animator restarts and
            // both flags are cleared, so one request gives one replay.
            paused = true
            if (!scrolling) return
            animator.start()
            paused = false
            scrolling = false
        }
    }

    override fun onAnimationStart(animation: Animator) {
        view.showView()
    }
}
