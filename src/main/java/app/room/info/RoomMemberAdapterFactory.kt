/*
 * Builds a new RoomMemberAdapter each time it is invoked. It uses the member list item layout and
 * whatever getMemberList returns from the room info dialog at that moment.
 */
package app.room.info

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.room.room_info_dialog.RoomInfoDialog
import club.dratenia.mgvoice.m_room.room.room_info_dialog.RoomMemberAdapter

class RoomMemberAdapterFactory(val owner: RoomInfoDialog) : () -> Any {
    override fun invoke(): Any {
        return RoomMemberAdapter(
            R.layout.item_room_dialog_member_list,
            owner.getMemberList()
        )
    }
}
