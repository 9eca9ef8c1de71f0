package lorralin

import club.dratenia.mgvoice.store.dailytask.DailyTaskToastView
import io.reactivex.functions.Consumer

/** The toast's close button: the timed close is dropped and the toast is closed by hand. */
class DailyTaskCloseConsumer(private val view: DailyTaskToastView) : Consumer<Unit> {
    override fun accept(t: Unit) {
        view.removeCallbacks(view.mRunnable)
        view.dismissToast(true)
    }
}
