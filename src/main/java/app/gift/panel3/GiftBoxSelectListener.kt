/*
 * Records each gift picked in a gift box in the panel's giftResMap, keyed by category id, then
 * updates the recharge view and banners for that gift.
 */
package app.gift.panel3

import android.view.View
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem
import club.dratenia.mgvoice.m_message.gift.panel_v2.IMGiftPanelV2
import club.dratenia.mgvoice.m_message.gift.panel_v2.box.IMGiftBoxV2

class GiftBoxSelectListener(private val panel: IMGiftPanelV2) : IMGiftBoxV2.OnGiftBoxItemClickListener {
    override fun onGiftBoxItemSelected(
        giftBox: IMGiftBoxV2,
        view: View?,
        position: Int,
        giftRes: GiftResBean,
        recover: Boolean,
        category: GiftCategoryItem
    ) {
        // A later pick in the same category replaces the earlier one. The send listener reads this
        // entry.
        panel.giftResMap.put(category.categoryId, giftRes)
        panel.rechargeView?.updateViews(giftRes)
        panel.updateBanners(giftRes, category)
    }
}
