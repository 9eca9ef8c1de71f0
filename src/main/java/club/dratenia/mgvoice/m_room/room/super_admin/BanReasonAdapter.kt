/*
 * Binds ban-reason rows that hold SelectedBean items wrapping BanRoomText, setting the item text
 * and checkbox from them.
 */
package club.dratenia.mgvoice.m_room.room.super_admin

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.SelectedBean
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import club.dratenia.mgvoice.m_room.model.BanRoomText
import com.chad.library.adapter.base.BaseViewHolder

class BanReasonAdapter(data: List<SelectedBean<*>> = arrayListOf()) :
    BaseTorririxQuickAdapter<Any, BaseViewHolder>(R.layout.item_with_check_box, data) {
    override fun convert(helper: BaseViewHolder, item: Any?) {
        // A non-null item that is not a SelectedBean throws ClassCastException; null passes
        // through.
        val selectedBean = item as SelectedBean<*>?
        helper.apply {
            val banRoomText = selectedBean?.mData as BanRoomText?
            setText(R.id.item_desc, banRoomText?.content)
            // Checked only when isSelected is true; a null bean leaves it unchecked and the text
            // null.
            setChecked(R.id.item_check_box, selectedBean?.isSelected == true)
        }
    }
}
