/*
 * Binds each warning text row, showing its content as the title and ticking the checkbox from the
 * item's isSelected flag.
 */
package club.dratenia.mgvoice.m_room.room.super_admin

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.SelectedBean
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import club.dratenia.mgvoice.m_room.model.WarnText
import com.chad.library.adapter.base.BaseViewHolder

class WarnTextAdapter(layoutId: Int, list: List<SelectedBean<WarnText>>) :
    BaseTorririxQuickAdapter<SelectedBean<WarnText>, BaseViewHolder>(layoutId, list) {

    override fun convert(helper: BaseViewHolder, item: SelectedBean<WarnText>?) {
        val title = item?.mData?.content
        helper.setText(R.id.item_kick_time, title)
        // A null item shows no title and an unchecked box.
        helper.setChecked(R.id.item_kick_check_box, item?.isSelected ?: false)
    }
}
