package chat.list

import androidx.recyclerview.widget.RecyclerView
import app.util.ItemViewUtils
import club.dratenia.mgvoice.m_message.ui.message.InRoomUserRefresher.InRoomOnScreenSupport
import club.dratenia.mgvoice.m_message.ui.message.VisibleUsersCoroutine
import kotlinx.coroutines.launch

class MessageScrollListener(private val host: InRoomOnScreenSupport) :
        RecyclerView.OnScrollListener() {

    /**
     * Visible users are looked up only once scrolling settles, not on every frame.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {//SCROLL_STATE_IDLE代表RecyclerView处于静止状态
            val range = host.loadVisibleRange()
            if (range != null) {
                // Each step may be absent: range, owner, users found or lifecycle scope. Any
                // missing one skips the update silently.
                host.ownerRef?.owner?.run {
                    source.findUsersInRange(range.firstPosition, range.lastPosition)?.let { users ->
                        val scope = ItemViewUtils.findLifecycleScope(anchorView)
                        if (scope != null) {
                            // The coroutine runs in the scope found from anchorView, not in this
                            // listener.
                            scope.launch(
                                    block = VisibleUsersCoroutine(
                                            visibleUsers = users
                                    )
                            )
                        }
                    }
                }
            }
        }
    }
}
