/*
 * Wraps one category action so it can be run later on a GiftCategoryPage. panel.from is read when
 * the action runs, not when it is built.
 */
package app.gift.panel3

import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem
import club.dratenia.mgvoice.m_message.gift.panel_v2.IMGiftPanelV2

class GiftCategorySendAction(
    private val category: GiftCategoryItem,
    private val position: Int,
    private val panel: IMGiftPanelV2
) : Function1<GiftCategoryPage, Unit> {
    override fun invoke(callback: GiftCategoryPage) {
        callback.onCategoryAction(category, position, panel.from)
    }
}
