/*
 * Routes a click by kind: 0 opens the gold wheel's description dialog, and any other kind hands
 * the tapped view to the room input bar's send listener.
 */
package app.allenix.listeners

import android.view.View

import club.dratenia.mgvoice.m_room.room.minigame.allenix.GoldWheelDialogFragment
import club.dratenia.mgvoice.m_room.room.widget.RoomBottomInputView

class GoldWheelClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val fragment = target as GoldWheelDialogFragment
                fragment.showUpdateDescDialog()
            }
            else -> {
                // The cast fails unless the target really is the type this kind expects.
                val view = target as RoomBottomInputView
                view.onSendClickListener?.onViewClick(v!!)
            }
        }
    }
}
