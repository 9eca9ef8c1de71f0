/*
 * Binds each environment option to a list row: mData, cast to CharSequence, becomes the row text
 * and isSelected sets the checkbox, so each row shows the flag as it stood when bound.
 */
package club.dratenia.mgvoice.about

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.SelectedBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class EnvironmentAdapter(
    layoutResId: Int, data: MutableList<SelectedBean<String>>?
) : BaseQuickAdapter<SelectedBean<String>, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: SelectedBean<String>) {
        helper.setText(R.id.item_change_environment, item.mData as CharSequence?)
        helper.setChecked(R.id.change_environment_check_box, item.isSelected)
    }
}
