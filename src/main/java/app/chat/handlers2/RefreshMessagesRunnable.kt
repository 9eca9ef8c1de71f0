package app.chat.handlers2

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import club.dratenia.mgvoice.m_message.ui.message.ChatToPersonFragment

/**
 * Redraws the chat list once ChatLoadCallback replaced its messages: through the buffer's change
 * set when it has one, else whole. The first load, and a list that showed its newest message (at
 * position 0, the layout is reversed), scroll to the newest.
 */
class RefreshMessagesRunnable(
    private val fragment: ChatToPersonFragment,
    private val changes: DiffUtil.DiffResult?,
    private val isNewData: Boolean,
    private val isFirstMessage: Boolean,
    private val recyclerView: RecyclerView
) : Runnable {
    override fun run() {
        if (fragment.recyclerView == null) return
        val adapter = fragment.messageAdapter
        if (changes != null) {
            changes.dispatchUpdatesTo(adapter)
        } else {
            adapter.notifyDataSetChanged()
        }
        if (isNewData || isFirstMessage) {
            recyclerView.scrollToPosition(0)
        }
    }
}
