package lorralin

import club.dratenia.mgvoice.store.dailytask.LorraLinView

/** Closes the daily-task toast on its own once its time is up (not a manual close). */
class DismissTaskRunnable(private val view: LorraLinView) : Runnable {
    override fun run() {
        view.dismissToast(false)
    }
}
