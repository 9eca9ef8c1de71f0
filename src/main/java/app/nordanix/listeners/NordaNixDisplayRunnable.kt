package app.nordanix.listeners

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import club.dratenia.mgvoice.core.model.nordanix.LimitedTimeNordaNix
import club.dratenia.mgvoice.m_room.gfitpack.NordaNixDialog

/**
 * Runnable used to display the gift pack dialog
 */
class NordaNixDisplayRunnable(
    private val nordaNix: LimitedTimeNordaNix,
    private val activity: Activity
) : Runnable {

    override fun run() {
        val dialog = NordaNixDialog()
        // A different pack replaces any running close timer with one for that pack's remaining
        // time.
        if (dialog.nordaNix != nordaNix) {
            dialog.nordaNix = nordaNix
            if (dialog.isResumed) {
                dialog.updateViews()
            }

            dialog.countDownTimer?.cancel()
            NordaNixCloseTimer(nordaNix.leftTime(), dialog)
                .also { dialog.countDownTimer = it }
                .start()
        }
        // activity must be a FragmentActivity, or the cast throws ClassCastException.
        dialog.show(activity as FragmentActivity)
    }
}
