package app.gift.panel3

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean

/**
 * Deferred callback action that hands the selected gift to the callback. The gift may be null.
 */
class GiftResBinder(
    private val giftRes: GiftResBean?
) : Function1<PanelCallback, Unit> {
    override fun invoke(callback: PanelCallback) {
        callback.onGiftSelected(giftRes)
    }
}
