/*
 * Animator listener that calls showView on its target view when the animation starts, so the view
 * appears as the animation begins.
 */
package app.room.roshambo

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.chat.view.showView

class ViewShowOnStartListener(
        private val target: View
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        target.showView()
    }
}
