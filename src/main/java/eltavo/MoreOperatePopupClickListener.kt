/*
 * Click handler whose kind picks the action. Kind 0 drops the CP popup below the more icon in a
 * CpSpaceActivity. Any other value opens the room red packet dialog from the more-operate menu,
 * clears its red-dot flag for the current user and closes the menu.
 */
package eltavo

import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import app.image.StringFormatter
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.m_room.room.dialog.MoreOperateDialog
import club.dratenia.mgvoice.m_room.room.dialog.red_packet.RoomRedPacketDialog
import club.dratenia.mgvoice.m_userhome.cp.space.CpSpaceActivity
import storage.KeyValueStore

class MoreOperatePopupClickListener(val target: Any, val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // The cast throws if cpPopupDialog is not a PopupWindow. The popup is anchored to
                // icMore with no offset.
                val activity = target as CpSpaceActivity
                (activity.cpPopupDialog as PopupWindow).showAsDropDown(activity.binding?.icMore, 0, 0)
            }
            else -> {
                val dialog = target as MoreOperateDialog
                dialog.dialogRef?.run {
                    // The red packet dialog gets the room id under room_id and is shown on the
                    // listener's activity with the tag redPacketDialog.
                    callback.listener?.activity?.let { it ->
                        val roomId = it.roomId
                        RoomRedPacketDialog().apply {
                            arguments = Bundle().apply {
                                putString("room_id", roomId)
                            }
                        }.show(it, "redPacketDialog")
                    }
                }
                // The flag is written even when no dialog opened. Its key joins a fixed prefix
                // with the current user id, so each user keeps a separate red-dot state.
                KeyValueStore
                    .getInstance("")
                    .putBoolean(
                        StringFormatter.formatUS("key_more_operate_red_packet_red_dot", UserCenterManager.getId()),
                        false
                    )
                dialog.dismiss()
            }
        }
    }
}
