/*
 * Binds gift-box items of view type 16 into a GiftBoxItemView, handling both full binds and
 * partial updates keyed by payload flags. Before any bind, refreshStatus updates the bean's status
 * according to whether GiftUtils considers the gift usable. Each bind first copies the adapter's
 * current category id onto the view.
 */
package gift.box2

import android.os.Bundle
import adapter.provider.BaseViewProvider
import app.gift.panel2.GiftUtils
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.gift.panel.GiftBoxItemView
import club.dratenia.mgvoice.m_message.gift.panel_v2.box.GiftBoxViewHolder
import club.dratenia.mgvoice.m_message.gift.panel_v2.box.adapter.IMGiftBoxMultiAdapter
import com.chad.library.adapter.base.BaseViewHolder

class GiftBoxItemProvider(val adapter: IMGiftBoxMultiAdapter) : BaseViewProvider<Any, BaseViewHolder>() {
    override fun viewType(): Int = 16

    override fun layout(): Int = R.layout.item_gift_box_layout_v2

    override
    fun convertWithExtras(
        holder: BaseViewHolder,
        item: Any,
        position: Int,
        payloads: Bundle?
    ) {
        val holderValue = holder as GiftBoxViewHolder
        val bean = item as GiftResBean
        // Invalid beans are skipped, so the view keeps whatever it last showed.
        if (!bean.isValid()) {
            return
        }

        // A null bundle means a full rebind. Otherwise each key present triggers its own update,
        // in the order status, count, checked, free gift, download progress, so a bundle with
        // several keys runs several updates.
        if (payloads == null) {
            refreshStatus(bean)
            getItemView(holderValue).let { v ->
                v.panelCategoryId = adapter.categoryItem.categoryId
                v.bindItem(position, bean)
            }
            return
        }
        refreshStatus(bean)
        if (payloads.containsKey("PAYLOADS_STATUS")) {
            getItemView(holderValue).let { v ->
                v.panelCategoryId = adapter.categoryItem.categoryId
                v.bindItem(position, bean)
            }
        }
        if (payloads.containsKey("PAYLOADS_COUNT")) {
            getItemView(holderValue).let { v ->
                v.panelCategoryId = adapter.categoryItem.categoryId
                v.dispatchState(6, position, bean)
            }
        }
        if (payloads.containsKey("PAYLOADS_CHECKED")) {
            getItemView(holderValue).let { v ->
                v.panelCategoryId = adapter.categoryItem.categoryId
                v.dispatchState(2, position, bean)
            }
        }
        if (payloads.containsKey("PAYLOADS_FREE_GIFT")) {
            getItemView(holderValue).let { v ->
                v.panelCategoryId = adapter.categoryItem.categoryId
                v.dispatchState(5, position, bean)
            }
        }
        if (payloads.containsKey("PAYLOADS_DOWNLOAD_PROGRESS")) {
            getItemView(holderValue).let { v ->
                v.panelCategoryId = adapter.categoryItem.categoryId
                v.bindProgress(bean)
            }
        }
    }

    private fun getItemView(holderValue: GiftBoxViewHolder): GiftBoxItemView {
        return holderValue.getView(R.id.gift_box_item_view)
    }

    companion object {
        /**
         * Unusable gifts that are not already failed or loading are set to loading. Usable gifts
         * that are still init or failed are set to success. Any other combination, for example
         * usable and loading, is left unchanged.
         */
        private fun refreshStatus(bean: GiftResBean) {
            if (!GiftUtils.isGiftUsable(bean)) {
                if (bean.status != "failed" && bean.status != "loading") {
                    bean.loading()
                    return
                }
            } else if (bean.status == "init" || bean.status == "failed") {
                bean.success()
                return
            }
        }
    }
}
