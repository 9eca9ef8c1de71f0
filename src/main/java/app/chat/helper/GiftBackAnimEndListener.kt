/*
 * When the background scale set ends, shows flickerView2 and starts the gift set, the second stage
 * of the chain NewcomerGiftRunnable builds.
 */
package app.chat.helper

import android.animation.Animator
import android.view.View
import app.chat.view.NoOpAnimatorListener
import club.dratenia.mgvoice.core.widget.NewcomerGiftView

class GiftBackAnimEndListener(val giftView: NewcomerGiftView) : NoOpAnimatorListener() {
    override fun onAnimationEnd(animation: Animator) {
        giftView.flickerView2?.visibility = View.VISIBLE
        giftView.giftAnimatorSet.start()
    }
}
