/*
 * Runnable that calls dispatchGift for a single item, letting GiftFlyLoop post a dispatch instead
 * of running it inline.
 */
package app.gift.pool

import club.dratenia.mgvoice.m_message.gift.fly.IMGiftFlyView

class GiftFlyTask(
    val flyView: IMGiftFlyView,
    val item: IMGiftFlyView.GiftFlyItem
): Runnable {
    override fun run() {
        flyView.dispatchGift(item)
    }
}
