package chat.list

import androidx.recyclerview.widget.RecyclerView
import club.dratenia.mgvoice.m_message.ui.message.InRoomUserRefresher.InRoomOnScreenSupport

class MessageScrollListener(private val host: InRoomOnScreenSupport) :
        RecyclerView.OnScrollListener() {

    /**
     * Visible users are looked up only once scrolling settles, not on every frame.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {//SCROLL_STATE_IDLE代表RecyclerView处于静止状态
            // loadVisibleRange finds the range, the users in it and the list's lifecycle scope;
            // any missing one skips the update silently.
            host.loadVisibleRange()
        }
    }
}
