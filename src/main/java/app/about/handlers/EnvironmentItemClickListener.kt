/*
 * One class with two roles, chosen by which method is called on target. apply() treats it as a
 * SkuMatcher and maps an item to RechargeInfo. onItemClick() treats it as a
 * ChangeEnvironmentDialog and keeps exactly one item selected.
 */
package app.about.handlers

import android.view.View
import app.billing2.SkuMatcher
import io.reactivex.functions.Function
import club.dratenia.mgvoice.about.ChangeEnvironmentDialog
import club.dratenia.mgvoice.core.model.RechargeInfo
import com.chad.library.adapter.base.BaseQuickAdapter

class EnvironmentItemClickListener(private val target: Any) :
    BaseQuickAdapter.OnItemClickListener, Function<Any, RechargeInfo> {

    override fun apply(item: Any): RechargeInfo {
        // Throws ClassCastException if target is not a SkuMatcher, or if its result is not a
        // RechargeInfo.
        return (target as SkuMatcher).invoke(item) as RechargeInfo
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        (target as ChangeEnvironmentDialog).apply {
            // Clearing every flag first means only the clicked row stays selected, and the full
            // refresh redraws the previously selected row as well.
            selectableItems.forEach { it.isSelected = false }
            selectableItems[position].isSelected = true
            selectedPosition = position
            this.adapter.notifyDataSetChanged()
        }
    }
}
