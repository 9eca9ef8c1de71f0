/*
 * Shows each SelectedBean option as a title and a check box whose state comes from the item's
 * isSelected flag, so selection changes are made in the data and then rebound.
 */
package club.dratenia.mgvoice.m_userhome.setting

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.SelectedBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class KickTimeAdapter(layoutResId: Int, data: MutableList<SelectedBean<String>>) : BaseQuickAdapter<SelectedBean<String>,
        BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: SelectedBean<String>) {
        helper.setText(R.id.item_title, item.mData)
        helper.setChecked(R.id.item_check_box, item.isSelected)
    }
}
