/*
 * Handles a click by casting the untyped target according to kind, so the kind and the target's
 * type must match or the cast throws a ClassCastException. Kind 0 reads the room and the PK
 * session from the container at click time, so each click uses their current values.
 */
package app.fenrilia.listeners

import android.os.Bundle
import android.view.View
import app.common.fragment.FragmentUtils
import club.dratenia.mgvoice.m_room.room.minigame.roompk.PKRankDialogFragment
import club.dratenia.mgvoice.m_room.room.minigame.roompk.RoomPKContainer
import club.dratenia.mgvoice.m_userhome.user.UserHomeMedalDialog

/**
 * Shared click handler.
 *
 * kind: 0 = open the PK rank dialog of a [RoomPKContainer],
 * otherwise = dismiss a [UserHomeMedalDialog].
 */
class PKRankClickHandler(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val container = target as RoomPKContainer
                // If there is no current room or no PK session, the click returns early and no
                // dialog opens; the dialog is only built when both ids are present.
                val roomInfo = container.roomPK?.getThisRoom() ?: return
                val sessionId = container.roomPK?.pkSession?.id ?: return
                val roomId = roomInfo.id
                // A new dialog instance is created on every click, and its arguments are set
                // before it is shown.
                PKRankDialogFragment().apply {
                    arguments = Bundle().apply {
                        putString("room_id", roomId)
                        putString("pk_session_id", sessionId)
                    }
                }.show(FragmentUtils.findActivity(container))
            }
            else -> {
                (target as UserHomeMedalDialog).dismiss()
            }
        }
    }
}
