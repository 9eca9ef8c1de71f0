/*
 * Binds purchasable beauty-ID rows and supports a cheap refresh that only swaps a row's background
 * when its selection changes. A full bind through convert fills in the id, the display price and a
 * fixed icon, and it registers the buy button for child-click callbacks. When a payload list is
 * supplied, onBindViewHolder reads the event codes in its first entry and restyles only the
 * container view, without calling convert. The fragment sends
 * mutableListOf(UPDATE_TYPE_SELECT_EVENT) for both selecting and deselecting, so the background
 * always follows the item's current isSelected flag.
 */
package club.dratenia.mgvoice.store.solrator.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import app.common.context.AppContextHolder
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import club.dratenia.mgvoice.store.solrator.vm.BeautyIdListModel
import com.chad.library.adapter.base.BaseViewHolder
import app.binding2.ImagePipelineInitializer.Companion.createViewRequest

class StoreGoodsListBeautyIdAdapter : BaseTorririxQuickAdapter<BeautyIdListModel, BaseViewHolder>(
    R.layout.store_item_goods_list_beauty_id,
    emptyList()
) {
    @SuppressLint("CheckResult")
    override fun convert(helper: BaseViewHolder, item: BeautyIdListModel?) {
        item?.also {
            with(helper) {
                addOnClickListener(R.id.btn_good_buy)
                setText(R.id.tv_goods_list_beauty_id_title, it.beautyId)
                setText(R.id.tv_avatar_coin_balance, it.priceShow)
                getView<BaseImageView>(R.id.iv_goods_list_beauty_id)?.let {
                    // Every row loads the same drawable resource, so only the text fields differ
                    // between rows.
                    createViewRequest(R.drawable.ic_store_beauty_id, it).load()
                }
            }
        }
    }

    /**
     * With no payloads the row is fully rebound. Otherwise only payloads[0] is read, and it must
     * be a MutableList of codes; any other payload type returns without binding anything.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        // 如果 payloads 为空，说明 item 布局没有指定 tag 的 view 发生了变化，局部刷新无法继续进行
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val payload = payloads[0] as? MutableList<*> ?: return
            for (i in payload) {
                when (i) {
                    UPDATE_TYPE_SELECT_EVENT -> {
                        // Header rows shift adapter positions, so the data index is position minus
                        // headerLayoutCount. A missing item skips only this code.
                        val item = getItem(position - headerLayoutCount) ?: continue
                        // The drawable is chosen from isSelected, so the same branch serves both
                        // marking and unmarking.
                        holder.getView<View>(R.id.cl_content_container)
                            .setBackgroundResource(if (item.isSelected) R.drawable.store_item_selected_shape else R.drawable.store_item_normal_shape)
                    }
                    UPDATE_TYPE_UNSELECT_EVENT -> {
                        val item = getItem(position - headerLayoutCount) ?: continue
                        val context: Context = AppContextHolder.appContext
                    }
                }
            }
        }
    }
}

/**
 * The event codes are compared by equality in onBindViewHolder's when, so the two values must stay
 * distinct.
 */
const val UPDATE_TYPE_SELECT_EVENT = 17

const val UPDATE_TYPE_UNSELECT_EVENT = 32
