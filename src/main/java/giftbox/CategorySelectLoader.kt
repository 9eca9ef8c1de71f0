/*
 * Runs synchronously when call() is invoked; BoxLoadAction invokes it directly. It takes the
 * category's gifts from GiftConfigManager and then copies per-gift state from the adapter's
 * current list onto the matching fresh beans.
 */
package giftbox

import app.gift2.GiftConfigManager
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem
import club.dratenia.mgvoice.ovo.gift.panel.box.OvoGiftBoxFragment
import java.util.concurrent.Callable

/**
 * The gifts of a category for a page's box. Gifts the box already shows keep their selection and
 * download state.
 */
class CategorySelectLoader(
    private val fragment: OvoGiftBoxFragment,
    private val category: GiftCategoryItem?
) : Callable<List<GiftResBean>> {
    override fun call(): List<GiftResBean> {
        // A null category returns an empty list without querying the config manager.
        val gifts = GiftConfigManager.getAvailableGifts(category ?: return emptyList())
        // With no box or adapter yet, the fresh list is returned unchanged.
        val shown = fragment.giftBox?.giftAdapter?.gifts ?: return gifts
        for (bean in gifts) {
            // Gifts are matched by id, and a gift the box does not show keeps its fresh values.
            // Each lookup scans the whole shown list.
            val current = shown.firstOrNull { it.id == bean.id } ?: continue
            bean.isSelected = current.isSelected
            bean.status = current.status
            bean.subStatus = current.subStatus
            bean.downloadProgress = current.downloadProgress
        }
        return gifts
    }
}
