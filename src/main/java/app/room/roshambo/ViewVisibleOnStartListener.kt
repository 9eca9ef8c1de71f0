/*
 * Animator listener that shows its target view through showView at animation start, behaving
 * exactly like ViewShowOnStartListener.
 */
package app.room.roshambo

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.chat.view.showView

class ViewVisibleOnStartListener(
        private val target: View
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        target.showView()
    }
}
