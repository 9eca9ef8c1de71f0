/*
 * Once a favor animation ends, schedules an ImageScaleFadeRunnable for the same image on the
 * layout's message queue.
 */
package app.room.callbacks

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.ImageView
import club.dratenia.mgvoice.m_room.widget.FavorLayout

class FavorAnimationEndListener(
    val owner: FavorLayout,
    val pendingResult: ImageView,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // postDelayed takes milliseconds, so the follow-up starts one second after the animation
        // ends.
        this.owner.postDelayed(ImageScaleFadeRunnable(pendingResult), 1000)
    }
}
