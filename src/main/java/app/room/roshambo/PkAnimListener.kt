/*
 * Animator listener that makes the flight image of a RoshamboPKAnimView visible when its animation
 * starts.
 */
package app.room.roshambo

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.chat.view.showView
import club.dratenia.mgvoice.m_room.room.minigame.roshambo.RoshamboPKAnimView

class PkAnimListener(
    private val animView: RoshamboPKAnimView
): AnimatorListenerAdapter() {
    /**
     * Adds nothing beyond the base end handling, so the flight image stays shown.
     */
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
    }

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        animView.flightImage.showView()
    }
}
