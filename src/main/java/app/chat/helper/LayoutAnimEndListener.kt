/*
 * Keeps a layout's animating flag in step with an animator and shows the layout when the animation
 * ends.
 */
package app.chat.helper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.chat.view.showView
import club.dratenia.mgvoice.core.widget.BaseTouchConstraintLayout

class LayoutAnimEndListener(val layout: BaseTouchConstraintLayout) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // The flag is cleared before showView(), so the layout is already marked as not animating
        // when it is shown.
        layout.animating = false
        layout.showView()
    }

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        layout.animating = true
    }
}
