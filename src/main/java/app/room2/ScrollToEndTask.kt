package app.room2

import androidx.recyclerview.widget.LinearLayoutManager

/** Scrolls a message list to its last message; nothing happens without a linear layout manager. */
class ScrollToEndTask(
    private val layoutManager: LinearLayoutManager?,
    private val messageCount: Int
) : Runnable {

    override fun run() {
        if (messageCount > 0) {
            layoutManager?.scrollToPosition(messageCount - 1)
        }
    }
}
