/*
 * Renders recharge tiers as tabs labelled with their price. A tab is marked selected when its id
 * equals selectedId, which the dialog's bindLevel sets before redrawing the list.
 */
package club.dratenia.mgvoice.m_room.room.dialog.first_recharge

import android.widget.TextView

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.LimitedTimeFirstRechargeLevelBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class LimitedTimeFirstRechargeLevelAdapter(
    layoutResId: Int = 0, data: MutableList<LimitedTimeFirstRechargeLevelBean>? = null
) : BaseQuickAdapter<LimitedTimeFirstRechargeLevelBean, BaseViewHolder>(layoutResId, data) {

    /**
     * Defaults to 0, so no tab is highlighted until a level is bound unless a tier has id 0.
     */
    var selectedId: Int = 0

    override fun convert(helper: BaseViewHolder, item: LimitedTimeFirstRechargeLevelBean) {
        val tvLevel: TextView? = helper.getView(R.id.tab_text_id)
        tvLevel?.text = item.price
        tvLevel?.isSelected = item.id == selectedId
    }
}
