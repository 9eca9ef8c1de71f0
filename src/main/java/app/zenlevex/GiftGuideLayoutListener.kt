/*
 * Runs once as a layout-change listener. On the first layout callback it unregisters itself from
 * that view and puts the anim view's gift view into its starting pose: visible, offset by the anim
 * view's translations, half scale, in the free state.
 */
package app.zenlevex

import android.view.View
import club.dratenia.mgvoice.ovo.gift.guide.GiftWithTextView
import club.dratenia.mgvoice.ovo.gift.guide.OvoGiftGuideAnimView

/**
 * Prepare for animation.
 */
class GiftGuideLayoutListener(@JvmField val animView: OvoGiftGuideAnimView) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing itself first limits the setup to the first layout pass, so later layouts do not
        // reset the pose.
        view.removeOnLayoutChangeListener(this)

        // When giftWithTextView is null, nothing is prepared, but the listener has still been
        // removed.
        animView.giftWithTextView?.run {
            visibility = View.VISIBLE
            val animTransX = animView.animTransX
            translationX = animTransX
            val animTransY = animView.animTransY
            translationY = animTransY
            scaleX = 0.5f
            scaleY = 0.5f
            showFreeState()
        }
    }
}
