/*
 * Restarts the content scroll loop of a float-screen container when a scroll animation ends.
 */
package app.chat.helper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import club.dratenia.mgvoice.core.widget.FloatScreenContainerView

class FloatScreenScrollListener(val view: FloatScreenContainerView) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        view.binding?.floatContent?.apply {
            scrollTo(0, 0)
            currentScrollX = 0
            // floatContent is its own Runnable, so removing its pending posts first leaves one run
            // queued, 40 ms later, starting from scroll position 0.
            removeCallbacks(this)
            postDelayed(this, 40L)
        }
    }

}
