/*
 * Shows a newly built gift pack dialog for one limited-time pack on the given activity. It assigns
 * the pack, refreshes the views if the dialog is resumed, and replaces any countdown with a close
 * timer for the pack's remaining time before showing the dialog.
 */
package app.nordanix.listeners

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import club.dratenia.mgvoice.core.model.nordanix.LimitedTimeGiftPack
import club.dratenia.mgvoice.m_room.gfitpack.GiftPackDialog

/**
 * Runnable used to display the gift pack dialog
 */
class GiftPackDisplayRunnable(
    private val giftPack: LimitedTimeGiftPack,
    private val activity: Activity
) : Runnable {

    override fun run() {
        val dialog = GiftPackDialog()
        if (dialog.giftPack != giftPack) {
            dialog.giftPack = giftPack
            if (dialog.isResumed) {
                dialog.updateViews()
            }

            dialog.countDownTimer?.cancel()
            GiftPackCloseTimer(giftPack.leftTime(), dialog)
                .also { dialog.countDownTimer = it }
                .start()
        }
        // The cast needs a FragmentActivity, which GiftPackManager.show checks before posting this
        // runnable.
        dialog.show(activity as FragmentActivity)
    }
}
