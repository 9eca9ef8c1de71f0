/*
 * Image button that rotates on each click to show an expanded or collapsed state and ignores
 * clicks while a rotation runs. The view is its own animator listener, and its start and end
 * callbacks keep animating in step with the animation.
 */
package club.dratenia.lib_ui.widget

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.ViewPropertyAnimator

import androidx.appcompat.widget.AppCompatImageView

class ExpandButton(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs, 0), Animator.AnimatorListener {

    private var expandAnimator: ViewPropertyAnimator? = null
    var expanded = false
    private var animating = false

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        animating = false
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        animating = true
    }

    /**
     * While rotating, the click returns false without calling super, so click listeners are not
     * notified.
     */
    override fun performClick(): Boolean {
        if (animating) {
            return false
        }
        setExpand(!expanded)
        super.performClick()
        return true
    }

    fun setExpand(expand: Boolean) {
        if (expanded != expand) {
            expandAnimator?.cancel()
            // Rotation targets are absolute. From 0, expanding turns to 180 and collapsing goes on
            // to 360; a later expand from 360 turns back to 180. expanded is updated only after
            // the target is chosen from its old value.
            expandAnimator = animate().rotation(if (expanded) 360f else 180f).setListener(this)
            expandAnimator?.start()
            expanded = expand
        }
    }
}
