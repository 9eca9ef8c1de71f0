/*
 * Forwards a category and page index, with the panel's gift source, to the page content's
 * onCategoryAction.
 */
package app.quadelio

import app.gift.panel2.GiftPanelCallback
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem
import club.dratenia.mgvoice.ovo.gift.panel.OvoGiftPanel

class GiftCategoryPageAction(
    val category: GiftCategoryItem,
    val pageIndex: Int,
    val panel: OvoGiftPanel
) : kotlin.jvm.functions.Function1<GiftPageContent, kotlin.Unit> {
    /**
     * The cast throws unless the content also implements GiftPanelCallback.
     */
    override fun invoke(content: GiftPageContent) {
        (content as GiftPanelCallback).onCategoryAction(category, pageIndex, panel.giftFrom)
    }
}
