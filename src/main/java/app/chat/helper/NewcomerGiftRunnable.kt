/*
 * Builds and starts a repeating three-stage scale animation on a NewcomerGiftView when actionType
 * is 0; other values do nothing. Each of the three animator sets scales one flicker view on X and
 * Y together for 500 ms. End listeners chain the sets: background, then gift, then flicker, then
 * background again.
 */
package app.chat.helper

import android.view.View
import app.binding2.ImagePipelineInitializer
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.NewcomerGiftView

/**
 * actionType 0 animates a NewcomerGiftView.
 */
class NewcomerGiftRunnable(val target: Any, val actionType: Int) : Runnable {
    override fun run() {
        when (actionType) {
            0 -> {
                val giftView = target as NewcomerGiftView
                val bgImage = giftView.flickerView1
                val bgAnim = giftView.bgAnimatorSet
                val giftAnim = giftView.giftAnimatorSet
                val flickerImage = giftView.flickerView3
                val giftImage = giftView.flickerView2
                val flickerAnim = giftView.flickerAnimatorSet
                // Only flickerView1 is shown now; the end listeners make flickerView2 and
                // flickerView3 visible as their stages begin.
                bgImage?.visibility = View.VISIBLE
                // All three flicker views must be non-null here, or !! throws; all three load the
                // same drawable.
                ImagePipelineInitializer.createViewRequest(R.drawable.ic_new_comer_park_flicker, bgImage!!).load()
                ImagePipelineInitializer.createViewRequest(R.drawable.ic_new_comer_park_flicker, giftImage!!).load()
                ImagePipelineInitializer.createViewRequest(R.drawable.ic_new_comer_park_flicker, flickerImage!!).load()
                bgAnim.playTogether(NewcomerGiftView.createScaleXAnimator(bgImage), NewcomerGiftView.createScaleYAnimator(bgImage))
                bgAnim.duration = 500
                giftAnim.playTogether(NewcomerGiftView.createScaleXAnimator(giftImage), NewcomerGiftView.createScaleYAnimator(giftImage))
                giftAnim.duration = 500
                flickerAnim.playTogether(NewcomerGiftView.createScaleXAnimator(flickerImage), NewcomerGiftView.createScaleYAnimator(flickerImage))
                flickerAnim.duration = 500
                bgAnim.addListener(GiftBackAnimEndListener(giftView))
                giftAnim.addListener(GiftPartAnimEndListener(giftView))
                flickerAnim.addListener(GiftMainAnimEndListener(giftView))
                // Only the background set is started directly; the other two start through the end
                // listeners.
                bgAnim.start()
            }
        }
    }
}
