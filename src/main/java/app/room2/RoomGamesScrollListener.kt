/*
 * Shows or hides the games red dot when the games list stops scrolling, so the dot stays visible
 * only while the list can still scroll further down.
 */
package app.room2

import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import app.chat.view.setGone
import app.chat.view.showView
import club.dratenia.mgvoice.m_room.room.widget.RoomGamesAndOthersLayout

class RoomGamesScrollListener(
    private val gamesLayout: RoomGamesAndOthersLayout
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Dragging and settling states are ignored, so the dot changes only once scrolling has
        // come to rest.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return

        fun canScrollVertically(): Boolean {
            val gamesView = gamesLayout.roomsGamesView
            // The positive touch slop is used as the direction, so this checks scrolling down
            return gamesView.canScrollVertically(
                ViewConfiguration.get(gamesView.context).scaledTouchSlop,
            )
        }

        // At the bottom the dot is hidden; a null red dot view is skipped in both cases.
        if (!canScrollVertically()) {
            (gamesLayout.roomGameRedDot)?.setGone()
        } else {
            (gamesLayout.roomGameRedDot)?.showView()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
    }

}
