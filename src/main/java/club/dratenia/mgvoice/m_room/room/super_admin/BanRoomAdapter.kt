/*
 * Binds each selectable ban option to one item_kick_time row. The row shows the option's content
 * text, and its check box is ticked from the item's selected flag.
 */
package club.dratenia.mgvoice.m_room.room.super_admin

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.SelectedBean
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import club.dratenia.mgvoice.m_room.model.BanRoomText
import com.chad.library.adapter.base.BaseViewHolder

class BanRoomAdapter(list: ArrayList<SelectedBean<BanRoomText>>) :
    BaseTorririxQuickAdapter<SelectedBean<BanRoomText>, BaseViewHolder>(
        R.layout.item_kick_time,
        list
    ) {

    override fun convert(holder: BaseViewHolder, item: SelectedBean<BanRoomText>?) {
        holder.setText(R.id.item_kick_time, item?.mData?.content)
        // A null item gives an unchecked box instead of failing, and a null content reaches
        // setText as null.
        holder.setChecked(R.id.item_kick_check_box, item?.isSelected() ?: false)
    }

}
