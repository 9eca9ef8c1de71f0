/*
 * On every animator update, rotates the fragment's refreshView to fullRotation times the animated
 * fraction. For example, 360 at fraction 0.25 gives 90. A null view is skipped.
 */
package app.room.userlist

import android.animation.ValueAnimator
import club.dratenia.mgvoice.m_room.room.user_list.OnLineListDialogFragment

class RotationAnimatorListener(private val fragment: OnLineListDialogFragment) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val refreshView = fragment.refreshView
        if (refreshView != null) {
            refreshView.setRotation(fragment.fullRotation * animation.animatedFraction)
        }
    }
}
