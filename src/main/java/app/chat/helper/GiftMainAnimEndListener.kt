/*
 * When the flicker set ends, restarts the background set, so the three-stage chain keeps
 * repeating.
 */
package app.chat.helper

import android.animation.Animator
import app.chat.view.NoOpAnimatorListener
import club.dratenia.mgvoice.core.widget.NewcomerGiftView

class GiftMainAnimEndListener(val giftView: NewcomerGiftView) : NoOpAnimatorListener() {
    override fun onAnimationEnd(animation: Animator) {
        giftView.bgAnimatorSet.start()
    }
}
