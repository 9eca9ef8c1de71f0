/*
 * Wraps a gift selection, which may be null, for delivery to a GiftCategoryPage.
 */
package app.gift.panel3

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean

class GiftResBinder(
    private val giftRes: GiftResBean?
) : Function1<GiftCategoryPage, Unit> {
    override fun invoke(callback: GiftCategoryPage) {
        callback.onGiftSelected(giftRes)
    }
}
