/*
 * Swaps the chat adapter's items for a new message list. It diffs the old and new lists with move
 * detection, rewrites the adapter's own list in place, then dispatches the diff and scrolls to the
 * last message.
 */
package app.ui.actions2

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import app.data.AutoIdEntity
import club.dratenia.mgvoice.ovo.call.ui.OvoFragment

class ChatListUpdater(
    private val fragment: OvoFragment,
    private val messages: List<Any>
) : () -> Unit {

    override fun invoke() {
        val adapter = fragment.chatAdapter
        val oldList = adapter.items as MutableList<Any>
        val diffResult = DiffUtil.calculateDiff(
            OvoItemAdapter.OvoItemDiffCallback(oldList as List<AutoIdEntity>, messages as List<AutoIdEntity>),
            true
        )
        // The diff was computed first, because clearing this same list would leave nothing to
        // compare against.
        oldList.clear()
        oldList.addAll(messages)
        diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(adapter))
        if (messages.isNotEmpty()) {
            fragment.binding.liveOvoAtyCtvChat.layoutManager?.scrollToPosition(messages.size - 1)
        }
    }
}
