/*
 * When the gift scale set ends, shows flickerView3 and starts the flicker set, the third stage of
 * the animation chain.
 */
package app.chat.helper

import android.animation.Animator
import android.view.View
import app.chat.view.NoOpAnimatorListener
import club.dratenia.mgvoice.core.widget.NewcomerGiftView

class GiftPartAnimEndListener(val giftView: NewcomerGiftView) : NoOpAnimatorListener() {
    override fun onAnimationEnd(animation: Animator) {
        giftView.flickerView3?.visibility = View.VISIBLE
        giftView.flickerAnimatorSet.start()
    }
}
