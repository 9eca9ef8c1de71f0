package lorralin

import club.dratenia.mgvoice.store.dailytask.DailyTaskToastView

/** Closes the daily-task toast on its own once its time is up (not a manual close). */
class DismissTaskRunnable(private val view: DailyTaskToastView) : Runnable {
    override fun run() {
        view.dismissToast(false)
    }
}
