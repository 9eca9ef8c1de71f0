/*
 * Keeps the room's chat messages in one list and reports each change to the adapter by position.
 * Appended messages either scroll the list to the end or, when the user is away from the bottom,
 * raise an unread count shown in a tappable container. The atBottom flag gates both the
 * scroll-or-count choice and whether the counter and mention containers are visible.
 * scrollToBottom and clearNewMessages bring all of this state back to zero together. A tap or long
 * press on a sender looks that user up on the room's mic list.
 */
package club.dratenia.mgvoice.m_room.room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.model.message.BaseRoomMessage
import club.dratenia.mgvoice.m_room.room.RoomActivity
import club.dratenia.mgvoice.m_room.room.websocket.RoomMessageAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import room.presenter.ChatMessageHandler

/**
 * The room's chat list. New messages that arrive while the user reads older ones are counted and
 * shown on the counter; a tap on the counter scrolls to the bottom.
 */
class MessageListLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemChildLongClickListener {

    /**
     * Positions in this list are the ones passed to adapter notifications and to the child-click
     * handlers, so it has to stay in step with the adapter's rows.
     */
    val messages = ArrayList<BaseRoomMessage>()
    var adapter: RoomMessageAdapter? = null
    var roomActivity: RoomActivity? = null
    var scrollState: ChatMessageHandler? = null
    var recyclerView: MessageRecyclerView? = null
    var newMessageCountContainer: View? = null
    var mentionContainer: View? = null
    private var newMessageCountView: TextView? = null

    /** The list shows its last item. */
    var atBottom = true
    /**
     * Counts messages appended while the list is not at the bottom, and goes back to 0 in
     * clearNewMessages.
     */
    var newMessageCount = 0
    /**
     * An index of -1 means there is no unread mention. updateUnreadCount shows mentionContainer
     * only when the index is 0 or more.
     */
    val newAtCounter = AtCounter()

    init {
        View.inflate(context, R.layout.room_message_list_layout, this)
        recyclerView = findViewById(R.id.room_message_recycler)
        newMessageCountContainer = findViewById(R.id.room_new_message_container)
        newMessageCountView = findViewById(R.id.room_new_message_count)
        mentionContainer = findViewById(R.id.room_mention_container)
        newMessageCountContainer?.setOnClickListener { scrollToBottom() }
    }

    fun addMessages(list: List<BaseRoomMessage>) {
        if (list.isEmpty()) return
        // The inserted range starts at the old size. With 5 messages and 3 arriving, rows 5 to 7
        // are announced.
        val start = messages.size
        messages.addAll(list)
        adapter?.notifyItemRangeInserted(start, list.size)
        // At the bottom, the list follows new messages. Otherwise it stays put and each batch adds
        // to the counter: batches of 2 and then 3 show 5.
        if (atBottom) {
            scrollToBottom()
        } else {
            newMessageCount += list.size
            updateUnreadCount()
        }
    }

    fun clearMessages() {
        messages.clear()
        // Every row is gone, so a full refresh is used instead of a range removal.
        adapter?.notifyDataSetChanged()
        clearNewMessages()
    }

    /** Drops the unread count and its counter. */
    fun clearNewMessages() {
        newMessageCount = 0
        newAtCounter.index = -1
        newAtCounter.selected = 0
        updateUnreadCount()
    }

    fun updateUnreadCount() {
        // The counter needs both unread messages and a position away from the bottom. Because
        // scrollToBottom sets atBottom first, the counter is always hidden after it.
        if (newMessageCount > 0 && !atBottom) {
            newMessageCountView?.text = newMessageCount.toString()
            newMessageCountContainer?.visibility = View.VISIBLE
        } else {
            newMessageCountContainer?.visibility = View.GONE
        }
        mentionContainer?.visibility = if (newAtCounter.index >= 0 && !atBottom) View.VISIBLE else View.GONE
    }

    fun scrollToBottom() {
        // Falls back to the list size when no adapter is attached. An empty list skips the scroll
        // but still clears the unread state.
        val count = adapter?.itemCount ?: messages.size
        if (count > 0) recyclerView?.scrollToPosition(count - 1)
        atBottom = true
        clearNewMessages()
    }

    /** A tap on a sender opens the user card of that sender when they sit on a mic. */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val activity = roomActivity ?: return
        // getOrNull makes a stale or out-of-range position return quietly instead of throwing.
        val userId = messages.getOrNull(position)?.messageUserId ?: return
        // Only a sender found among the mic seats is opened. A missing mic list or a sender who is
        // not seated does nothing.
        val user = activity.roomState.getMicList()?.firstOrNull { it.user?.id == userId }?.user ?: return
        activity.onUserSelected(user)
    }

    override fun onItemChildLongClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int): Boolean {
        // A long press acts like a tap and returns true, so no other long-click handling follows.
        onItemChildClick(adapter, view, position)
        return true
    }

    /** The newest unread mention: its position and how many were seen. */
    class AtCounter {
        var index = -1
        var selected = 0
    }

    class MessageRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
        /**
         * The layout manager is created and installed when the view is built, and is kept as a
         * typed field for callers.
         */
        val linearLayoutManager = LinearLayoutManager(context).also { layoutManager = it }
    }
}
