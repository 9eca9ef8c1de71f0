/*
 * Binds gift resource rows (view type 16) of the gift box list. Each bind first reconciles the
 * item's download status with whether its file exists. It then either fully binds the
 * GiftBoxItemView or, for a partial refresh, applies only the updates named by payload keys. The
 * panel category id is always set from the adapter first.
 */
package gift.box

import android.os.Bundle
import adapter.provider.BaseViewProvider
import gift.download.GiftResFileUtils
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.gift.panel.GiftBoxItemView
import club.dratenia.mgvoice.m_message.gift.panel_v2.box.GiftBoxViewHolder
import club.dratenia.mgvoice.m_room.gift.widget.panel.box.adapter.GiftBoxMultiAdapter
import com.chad.library.adapter.base.BaseViewHolder

class GiftBoxItemProvider(private val adapter: GiftBoxMultiAdapter) :
    BaseViewProvider<Any, BaseViewHolder>() {

    override fun viewType(): Int {
        return 16
    }

    override fun layout(): Int {
        return R.layout.item_gift_box_layout_v2
    }

    override fun convertWithExtras(
        holder: BaseViewHolder,
        item: Any,
        position: Int,
        payloads: Bundle?
    ) {
        val holder = holder as GiftBoxViewHolder
        val item = item as GiftResBean
        // Invalid items are not bound at all.
        if (item.isValid()) {
            val adapter = adapter
            // No payload bundle means a full bind of the row.
            if (payloads == null) {
                refreshStatus(item)
                findItemView(holder).apply {
                    panelCategoryId = adapter.categoryItem.categoryId
                    bindItem(position, item)
                }
            } else {
                // Several keys can be present in one bundle, and each matching block runs in this
                // order. A bundle with none of these keys only refreshes the status.
                refreshStatus(item)
                if (payloads.containsKey("PAYLOADS_STATUS")) {
                    findItemView(holder).apply {
                        panelCategoryId = adapter.categoryItem.categoryId
                        bindItem(position, item)
                    }
                }
                if (payloads.containsKey("PAYLOADS_COUNT")) {
                    findItemView(holder).apply {
                        panelCategoryId = adapter.categoryItem.categoryId
                        // The payload key picks which state code is dispatched to the item view.
                        dispatchState(6, position, item)
                    }
                }

                if (payloads.containsKey("PAYLOADS_CHECKED")) {
                    findItemView(holder).apply {
                        panelCategoryId = adapter.categoryItem.categoryId
                        dispatchState(2, position, item)
                    }
                }
                if (payloads.containsKey("PAYLOADS_FREE_GIFT")) {
                    findItemView(holder).apply {
                        panelCategoryId = adapter.categoryItem.categoryId
                        dispatchState(5, position, item)
                    }
                }
                if (payloads.containsKey("PAYLOADS_DOWNLOAD_PROGRESS")) {
                    findItemView(holder).apply {
                        panelCategoryId = adapter.categoryItem.categoryId
                        // Download progress is rebound on its own, without a full bindItem.
                        bindProgress(item)
                    }
                }
            }
        }
    }

    /**
     * For example, a downloaded file with status failed becomes success. A missing file with
     * status init, or any status other than failed or loading, becomes loading.
     */
    private fun refreshStatus(item: GiftResBean) {
        if (GiftResFileUtils.isDownloaded(item)) {
            //资源已存在，如果状态是初始化或者失败，需要变更为成功
            if (item.status == "init" || item.status == "failed") {
                item.success()
            }
        } else {
            //资源不存在，状态是失败或者下载中，则不处理，否则变更为下载中
            if (item.status != "failed" && item.status != "loading") {
                item.loading()
            }
        }
    }

    /**
     * Expects the row layout to contain gift_box_item_view of type GiftBoxItemView.
     */
    private fun findItemView(holder: GiftBoxViewHolder): GiftBoxItemView {
        return holder.getView(R.id.gift_box_item_view)
    }
}
