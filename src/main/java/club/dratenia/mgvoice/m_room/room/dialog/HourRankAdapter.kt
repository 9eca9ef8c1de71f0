/*
 * Binds each hourly room-rank entry to a list row, showing the room nick, the avatar, the coin
 * count and the rank. The avatar loader depends on whether the room is locked. Rows whose room id
 * equals currentRoomId get a different name color and toggle is_this_room_label. Ranks "1" to "3"
 * show a medal image in place of the number text.
 */
package club.dratenia.mgvoice.m_room.room.dialog

import android.widget.ImageView
import app.common.context.AppContextHolder
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import club.dratenia.mgvoice.m_room.model.message.RoomHourRankInfo
import color.ColorResolver
import com.chad.library.adapter.base.BaseViewHolder
import app.chat.helper.loadLockedRoomAvatar
import app.chat.helper.loadRoomAvatar
import app.common.resource.ResourceHelper

class HourRankAdapter(
        val currentRoomId: String,
        list: ArrayList<RoomHourRankInfo>
) : BaseTorririxQuickAdapter<RoomHourRankInfo, BaseViewHolder>(
        R.layout.room_hour_rank_list_item,
        list
) {

    override fun convert(helper: BaseViewHolder, item: RoomHourRankInfo?) {
        // A null item leaves the row unbound, so a recycled row keeps its previous contents.
        item ?: return
        helper.setText(R.id.name_view, item.roomInfo.nick)
        // The current room's name uses notice_text_color; every other row uses primaryText.
        helper.setTextColor(
                R.id.name_view,
                ColorResolver.getColor(
                        AppContextHolder.context,
                        if (item.roomInfo.id == currentRoomId) R.color.notice_text_color else R.color.primaryText
                )
        )
        if (item.roomInfo.isRoomLocked) {
            loadLockedRoomAvatar(helper.getView<BaseImageView>(R.id.avatar_view), item.roomInfo.icon)
        } else {
            loadRoomAvatar(helper.getView<BaseImageView>(R.id.avatar_view), item.roomInfo.icon)
        }
        helper.setText(R.id.coin_count, item.coin)
        // Matching is by exact string, so only "1", "2" and "3" count; "4" or "01" shows the
        // number view.
        val top4 = item.rank == "1" || item.rank == "2" || item.rank == "3"
        // The medal label and the number view always have opposite visibility.
        helper.setVisible(R.id.room_hour_rank_label, top4)
                .setVisible(R.id.room_hour_rank_number, !top4)
        helper.setText(R.id.room_hour_rank_number, item.rank)
        helper.setGone(R.id.is_this_room_label, item.roomInfo.id == currentRoomId)
        // The drawable is set on every row, including null for other ranks, so a medal from a
        // recycled top row is cleared.
        helper.getView<ImageView>(R.id.room_hour_rank_label).setImageDrawable(
                when (item.rank) {
                    "1" -> ResourceHelper.getDrawable(R.drawable.ic_mic_contribution_label_gold)
                    "2" -> ResourceHelper.getDrawable(R.drawable.ic_mic_contribution_label_silver)
                    "3" -> ResourceHelper.getDrawable(R.drawable.ic_mic_contribution_label_copper)
                    else -> null
                }
        )
    }

}
