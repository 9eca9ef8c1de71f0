/*
 * Binds selectable ban options the same way as the room option list, but into a row layout chosen
 * by the caller. That layout must contain item_desc and item_check_box.
 */
package club.dratenia.mgvoice.m_room.room.super_admin

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.SelectedBean
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import club.dratenia.mgvoice.m_room.model.BanRoomText
import com.chad.library.adapter.base.BaseViewHolder

class BanUserAdapter(res:Int,list: List<SelectedBean<BanRoomText>>) :
    BaseTorririxQuickAdapter<SelectedBean<BanRoomText>, BaseViewHolder>(
       res,
        list
    ) {

    override fun convert(holder: BaseViewHolder, item: SelectedBean<BanRoomText>?) {
        holder.setText(R.id.item_desc, item?.mData?.content)
        // A null item is shown unchecked, and null content is passed to setText unchanged.
        holder.setChecked(R.id.item_check_box, item?.isSelected() ?: false)
    }

}
