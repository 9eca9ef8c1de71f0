package callback

import app.chat.view.setGone
import club.dratenia.lib_ui.widget.CircleNotifyView

/**
 * Run once a CircleNotifyView is made: a badge that was given no text is hidden, as
 * setNotifyText hides one whose text is emptied.
 */
class NotifyViewRunnable(private val view: CircleNotifyView) : Runnable {
    override fun run() {
        if (view.text.isNullOrEmpty()) {
            view.setGone()
        }
    }
}
