/*
 * Tracks whether the room message list is scrolled to its last item. On each scroll state change
 * it stores atBottom on the layout. When at the bottom, it also hides the new-message and mention
 * indicators and resets their counters. Once scrolling goes idle it asks the layout to update the
 * unread count.
 */
package app.room2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import club.dratenia.mgvoice.m_room.room.widget.MessageListLayout

class MessageScrollListener(private val layout: MessageListLayout) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        val messageList = layout.recyclerView
        // At the bottom means the last visible position equals the last index, for example 9 with
        // 10 items. With no list or no adapter the result is false. An empty list gives -1 == -1,
        // which counts as at the bottom.
        val atBottom = if (messageList != null && messageList.getAdapter() != null) {
            val lastVisible = messageList.linearLayoutManager.findLastVisibleItemPosition()
            val totalCount = messageList.getAdapter()!!.itemCount
            lastVisible == totalCount - 1
        } else {
            false
        }

        layout.atBottom = atBottom

        if (atBottom) {
            val counterView = layout.newMessageCountContainer
            if (counterView != null) {
                counterView.setVisibility(View.GONE)
            }

            val mentionContainer = layout.mentionContainer
            if (mentionContainer != null) {
                mentionContainer.setVisibility(View.GONE)
            }

            // The new-message count and the mention counter are cleared only when at the bottom.
            layout.newMessageCount = 0
            layout.newAtCounter.index = -1
            layout.newAtCounter.selected = 0
        }

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            layout.updateUnreadCount()
        }
    }
}
