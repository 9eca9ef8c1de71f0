/*
 * Hides the first coin animation view and tells the owning view it is finished when its animation
 * ends or is cancelled.
 */
package app.lucky

import android.animation.Animator
import app.chat.view.setGone
import club.dratenia.mgvoice.m_room.gift.lucky.LuckyGiftReturnCoinsView

/**
 * LuckGift Normal动效监听
 */
class NormalReturnCoinsAnimListener(val view: LuckyGiftReturnCoinsView) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        view.coinAnimationView?.setGone()
        view.onAnimFinish()
    }

    /**
     * Cancel repeats the end cleanup, so onAnimFinish is still called when playback is
     * interrupted.
     */
    override fun onAnimationCancel(animation: Animator) {
        view.coinAnimationView?.setGone()
        view.onAnimFinish()
    }

    override fun onAnimationRepeat(animation: Animator) {

    }

}
