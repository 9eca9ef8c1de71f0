/*
 * Callback that casts its argument to GiftPanelCallback and passes onCategoryAction the category
 * and position captured at construction, plus the panel's giftFrom as read at call time.
 */
package app.gift8

import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem
import club.dratenia.mgvoice.m_room.gift.widget.panel.GiftPanel
import app.gift.panel2.GiftPanelCallback

/**
 * 礼物分类处理器 - 将分类、位置和面板来源传给回调
 */
class GiftCategoryPurchaseHandler(
    private val category: GiftCategoryItem,
    private val position: Int,
    private val panel: GiftPanel
) : Function1<Any?, Unit> {

    override fun invoke(item: Any?) {
        val callback = item as GiftPanelCallback
        callback.onCategoryAction(category, position, panel.giftFrom)
    }
}
