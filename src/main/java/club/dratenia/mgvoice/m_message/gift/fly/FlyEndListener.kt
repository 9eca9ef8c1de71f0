/*
 * Resets a gift icon view when its fly animation ends so it can be reused. It lowers the parent's
 * running count, and removes the view once the parent holds more than 30 children. It marks the
 * parent idle when nothing is queued or still animating.
 */
package club.dratenia.mgvoice.m_message.gift.fly

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class FlyEndListener(
    private val owner: IMGiftFlyView,
    private val flyView: FlayDrawView
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        owner.animatingCount--
        val rest = owner.pendingGifts.size
        // Evaluated before any reset or removal, so the child being removed is still counted.
        val remove = owner.childCount > 30
        flyView.apply {
            scaleX = 0f
            scaleY = 0f
            alpha = 0f
            translationX = 0f
            translationY = 0f
            available = true
            tag = null
            setImageDrawable(null)
            visibility = View.INVISIBLE
        }
        if (remove) {
            owner.removeView(flyView)
        }

        // The queue size was read before the reset, so a gift added meanwhile keeps the parent
        // from being marked idle.
        if (rest <= 0 && owner.animatingCount <= 0) {
            owner.isIdle = true
        }
    }
}
