/*
 * Binds each room-member row in the info dialog's horizontal strip: the member's name, plus an
 * avatar whose mute indicator depends on whether the current viewer holds a manager role. That
 * role is read from the hosting RoomActivity's room state for every bound row.
 */
package club.dratenia.mgvoice.m_room.room.room_info_dialog

import app.common.fragment.FragmentUtils

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.AvatarBoxView
import club.dratenia.mgvoice.m_room.model.RoomMemberBean
import club.dratenia.mgvoice.m_room.room.RoomActivity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class RoomMemberAdapter(layoutResId: Int, data: MutableList<RoomMemberBean>) :
    BaseQuickAdapter<RoomMemberBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: RoomMemberBean) {
        holder.setText(R.id.room_dialog_member_name, item.name)
        val context = FragmentUtils.findActivity(holder.itemView)
        // Rows outside a RoomActivity, or with no current user in the room, are bound as if the
        // viewer has no manager role.
        val hasManagerRole = if (context is RoomActivity) {
            context.roomState.getUserInRoom()?.hasManagerRole() ?: false
        } else {
            false
        }
        val avatar = holder.getView<AvatarBoxView>(R.id.room_dialog_member_avatar)
        // The style is set before the mute status and user are bound, so both are drawn in this
        // style.
        avatar.style = "roomInfoMember"
        avatar.updateShutUpStatus(item, hasManagerRole)
        avatar.bindUser(item)
    }


}
