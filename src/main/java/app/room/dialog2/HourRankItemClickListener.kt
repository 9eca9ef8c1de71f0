/*
 * Handles a tap on an hourly room ranking row. It routes to the room screen with the room's id,
 * list position, a source tag and lock flags, navigating from the fragment's activity, then closes
 * the ranking dialog.
 */
package app.room.dialog2

import android.app.Activity
import android.view.View
import app.about.handlers.RouteHelper
import club.dratenia.mgvoice.m_room.model.message.RoomHourRankInfo
import club.dratenia.mgvoice.m_room.room.dialog.HourRankDialogFragment
import com.alibaba.android.arouter.facade.Postcard
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 列表点击跳转到对应房间
 */
class HourRankItemClickListener(private val fragment: HourRankDialogFragment) : 
    BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data[position]
        if (item is RoomHourRankInfo) {
            // Rows of other types, or rows without roomInfo, do nothing and leave the dialog open.
            val roomInfo = item.roomInfo ?: return
            
            // The position is sent one-based, so the first row (index 0) travels as 1.
            val postcard: Postcard = RouteHelper.buildPostcard("/room/room")
                .withString("room_id", roomInfo.id)
                .withInt("position", position + 1)
                .withString("from", "roomHoursList")
                .withBoolean("key_room_is_locked", roomInfo.isRoomLocked())
                .withBoolean("key_room_is_unlocked_for_me", roomInfo.isRoomUnLockedForMe())
                .withBoolean("key_is_room_internal", true)
            postcard.navigation(fragment.context as? Activity)
            
            fragment.dismiss()
        }
    }
}
