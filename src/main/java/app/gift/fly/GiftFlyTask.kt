/*
 * A Runnable that adds one fly item to the view; GiftFlyRunner posts it when it runs off the main
 * thread.
 */
package app.gift.fly

import club.dratenia.mgvoice.ovo.gift.fly.OvoGiftFlyView

class GiftFlyTask(val giftFlyView: OvoGiftFlyView, val gift: OvoGiftFlyView.GiftFlyItem) : Runnable {

    override fun run() {
        OvoGiftFlyView.addFlyItem(giftFlyView, gift)
    }
}
