package roominfo

import android.view.View
import club.dratenia.mgvoice.m_room.model.RoomMemberBean
import club.dratenia.mgvoice.m_room.room.RoomActivity
import club.dratenia.mgvoice.m_room.room.room_info_dialog.RoomInfoDialog
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * A tap on a member in the room info sheet opens that member's info dialog in the room (as the
 * online list does) and closes the sheet. Outside RoomActivity the tap does nothing.
 */
class RoomMemberItemClickListener(private val dialog: RoomInfoDialog) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val member = dialog.getMemberList().getOrNull(position) ?: return
        val activity = dialog.activity as? RoomActivity ?: return
        activity.onUserSelected(member)
        dialog.dismiss()
    }
}
