/*
 * Completes the free-gift claim when the dialog's animation ends, unless the dialog already
 * reports itself finished.
 */
package app.gift.countdown

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import club.dratenia.mgvoice.m_room.gift.widget.free.RoomFreeGiftClaimDialog

class ClaimDialogAnimatorListener(
    private val dialog: RoomFreeGiftClaimDialog
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (dialog.finished) return
        dialog.finishClaim()
    }
}
