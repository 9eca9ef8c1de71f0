/*
 * Maps each frame of a ValueAnimator onto the gift combo button's circular progress view. The
 * animated float fraction becomes a whole-number percentage.
 */
package app.room.callbacks

import android.animation.ValueAnimator
import club.dratenia.mgvoice.m_room.widget.RoomGiftComboButtonLayout

class ComboProgressUpdateListener(
    val owner: RoomGiftComboButtonLayout,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.getAnimatedValue() as Float
        // The value is scaled by 100 and truncated, not rounded: 0.374 gives 37 and 0.999 gives
        // 99. Nothing clamps the result, so the animator's value range sets its bounds.
        val progress = (value * 100.0f).toInt()
        val circleProgressView = this.owner.progressView
        if (circleProgressView != null) {
            circleProgressView.setCurrentProgress(progress)
        }
    }
}
