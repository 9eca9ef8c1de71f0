package lorralin

import club.dratenia.mgvoice.store.dailytask.LorraLinView
import io.reactivex.functions.Consumer

/** The toast's close button: the timed close is dropped and the toast is closed by hand. */
class DailyTaskCloseConsumer(private val view: LorraLinView) : Consumer<Unit> {
    override fun accept(t: Unit) {
        view.removeCallbacks(view.mRunnable)
        view.dismissToast(true)
    }
}
