/*
 * Posts tag_scroll_recycle_idle on every scroll-state change, with true when the list becomes idle
 * and false while dragging or settling.
 */
package app.room2

import androidx.recyclerview.widget.RecyclerView
import eventbus.EventBus

class IdleScrollListener : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        val idle = (newState == RecyclerView.SCROLL_STATE_IDLE)
        EventBus.post("tag_scroll_recycle_idle", idle)
    }

}
