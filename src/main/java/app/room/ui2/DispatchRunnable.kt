/*
 * Runs one of two UI refreshes, chosen by kind, when posted to a view. Kind 0 writes the
 * CpBindActivity's keepsake price; any other kind toggles a red dot on RoomGamesAndOthersLayout.
 */
package app.room.ui2

import android.view.KeyEvent
import android.view.ViewConfiguration
import app.chat.view.setGone
import app.chat.view.showView
import club.dratenia.mgvoice.m_room.room.widget.RoomGamesAndOthersLayout
import club.dratenia.mgvoice.m_userhome.cp.bind.CpBindActivity

class DispatchRunnable(val target: KeyEvent.Callback, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                target as CpBindActivity
                target.vb.tvCurrentKeepsakesPrice.text =
                    target.keepsakes?.coin?.toString().orEmpty()
            }
            else -> {
                target as RoomGamesAndOthersLayout
                val gamesView = target.roomsGamesView
                // The positive touch slop is used as the direction, so this checks whether the
                // games list can still scroll down; a null games view hides the dot.
                if (gamesView?.canScrollVertically(
                        ViewConfiguration.get(gamesView.context).scaledTouchSlop
                    ) == true
                ) {
                    target.roomGameRedDot?.showView()
                } else {
                    target.roomGameRedDot?.setGone()
                }
            }
        }
    }
}
