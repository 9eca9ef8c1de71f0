/*
 * Hides the second coin animation view and tells the owning view it is finished when its animation
 * ends or is cancelled.
 */
package app.lucky

import android.animation.Animator
import app.chat.view.setGone
import club.dratenia.mgvoice.m_room.gift.lucky.LuckyGiftReturnCoinsView

/**
 * LuckGift High动效监听
 */
class HighReturnCoinsAnimListener(val view: LuckyGiftReturnCoinsView) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        view.coinAnimationView2?.setGone()
        view.onAnimFinish()
    }

    /**
     * Cancel runs the same cleanup as end, so onAnimFinish is still called when playback is cut
     * short.
     */
    override fun onAnimationCancel(animation: Animator) {
        view.coinAnimationView2?.setGone()
        view.onAnimFinish()
    }

    override fun onAnimationRepeat(animation: Animator) {

    }

}
