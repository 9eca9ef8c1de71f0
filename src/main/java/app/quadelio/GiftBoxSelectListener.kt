/*
 * Handles a gift being picked in a gift box. It stores the chosen gift for its category on the
 * panel, then refreshes the panel's recharge view and banner from that gift.
 */
package app.quadelio

import android.view.View
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem
import club.dratenia.mgvoice.ovo.gift.panel.OvoGiftPanel
import club.dratenia.mgvoice.ovo.gift.panel.box.OvoGiftBox

class GiftBoxSelectListener(val panel: OvoGiftPanel) : OvoGiftBox.OnGiftBoxItemClickListener {

    override fun onItemSelected(
        box: OvoGiftBox,
        view: View?,
        position: Int,
        bean: GiftResBean,
        isLongClick: Boolean,
        item: GiftCategoryItem
    ) {
        // Keyed by category id, so each category keeps its own latest pick, which the send and
        // count handlers read back.
        panel.giftBeans[item.categoryId] = bean
        //更新充值
        panel.binding?.giftPanel?.giftPanelRechargeView?.updateViews(bean)

        //更新banner
        panel.updateBanner(bean)
    }
}
