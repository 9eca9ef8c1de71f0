package app.chat.helper

import android.os.Bundle
import android.view.View
import app.common.fragment.FragmentUtils
import club.dratenia.mgvoice.m_room.room.minigame.roompk.PKRankDialogFragment
import club.dratenia.mgvoice.m_room.room.minigame.roompk.RoomPKContainer

/**
 * Click on a side's avatars in a [RoomPKContainer]: opens the PK rank dialog of that side's room
 * (side 0 this room, 1 the other room) for the current PK session. Nothing opens while the room
 * or the session id is missing.
 */
class GroupClickListener(private val container: RoomPKContainer, private val side: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        val roomPK = container.roomPK ?: return
        val room = (if (side == 0) roomPK.getThisRoom() else roomPK.getOtherRoom()) ?: return
        val sessionId = roomPK.pkSession?.id ?: return
        PKRankDialogFragment().apply {
            arguments = Bundle().apply {
                putString("room_id", room.id)
                putString("pk_session_id", sessionId)
            }
        }.show(FragmentUtils.findActivity(container))
    }
}
