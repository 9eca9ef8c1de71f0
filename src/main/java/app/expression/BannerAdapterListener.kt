/*
 * Adapts one captured object to three callback roles, each casting it to the type that role needs.
 * It can act as an Rx function that invokes a captured lambda and returns its list, as a load-more
 * hook that asks a ContributionsDialogFragment's loader for the next page, or as a banner
 * item-click handler. A wrong captured type throws ClassCastException only when that role's method
 * runs.
 */
package app.expression

import android.view.View
import app.net.TraceReporter
import club.dratenia.mgvoice.core.model.BannerItem
import club.dratenia.mgvoice.core.model.BannerItemInterface
import club.dratenia.mgvoice.core.model.WishDataBean
import club.dratenia.mgvoice.m_message.message.RomanticBoxModel
import club.dratenia.mgvoice.m_room.room.mic.mic_container.ContributionsDialogFragment
import club.dratenia.mgvoice.core.widget.BaseBanner
import com.chad.library.adapter.base.BaseQuickAdapter

class BannerAdapterListener(val captured: Any) : io.reactivex.functions.Function<Any, List<*>>, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun apply(ids: Any): List<*> {
        return (captured as (Any) -> Any?).invoke(ids) as List<*>
    }

    override fun onLoadMoreRequested() {
        (captured as ContributionsDialogFragment).listLoader?.load(false)
    }

    override fun onItemClick(adapter1: BaseQuickAdapter<*, *>?, view2: View?, index: Int) {
        val adapter = captured as BaseBanner
        val item = adapter1!!.getData().get(index)
        // -1 marks an item with no reportable id, and only other values reach
        // TraceReporter.reportBannerClick; for example, a RomanticBoxModel without a banner keeps
        // -1 and is not reported.
        var id = -1
        if (item is BannerItemInterface) {
            adapter.itemClickListener?.onItemClick2(view2, item, index)
        }
        when (item) {
            is BannerItem ->{
                id = (item as BannerItem).numericId
            }

            is RomanticBoxModel -> {
                id = (item as? RomanticBoxModel)?.banner?.numericId ?: -1
            }

            is WishDataBean ->{
                id = (item as WishDataBean).id.toInt()
            }
        }
        if (id != -1) {
            TraceReporter.reportBannerClick(id, 2)
        }
    }
}
