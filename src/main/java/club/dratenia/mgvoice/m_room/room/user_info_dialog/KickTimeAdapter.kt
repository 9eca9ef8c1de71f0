/*
 * Binds each SelectedBean<String> to one row, with mData as the label and isSelected as the
 * checkbox state. The selection lives in the beans, so a caller changes isSelected and then
 * refreshes the adapter.
 */
package club.dratenia.mgvoice.m_room.room.user_info_dialog

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.SelectedBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class KickTimeAdapter(layoutId: Int, data:MutableList<SelectedBean<String>>):BaseQuickAdapter<SelectedBean<String>,BaseViewHolder>(layoutId,data) {
    override fun convert(helper: BaseViewHolder, item: SelectedBean<String>) {
        helper.setText(R.id.item_kick_time,item.mData)
        helper.setChecked(R.id.item_kick_check_box,item.isSelected)
    }
}
