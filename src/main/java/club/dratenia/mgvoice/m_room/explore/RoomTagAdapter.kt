/*
 * Binds each room entry to an avatar image and a name label.
 */
package club.dratenia.mgvoice.m_room.explore

import app.chat.helper.loadRoomAvatar
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.BaseRoomBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class RoomTagAdapter(layoutResId: Int, data: List<BaseRoomBean>?) :
    BaseQuickAdapter<BaseRoomBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: BaseRoomBean) {
        val pluto = item
        // The avatar loads only when icon is non-null and also receives the room's lock state; the
        // name is set for every item.
        pluto.icon?.let { str ->
            loadRoomAvatar(
                helper.getView(R.id.item_room_tag_image),
                str,
                pluto.isRoomLocked()
            )
        }
        helper.setText(R.id.item_room_tag_name, pluto.nick)
    }
}
