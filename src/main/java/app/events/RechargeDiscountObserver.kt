/*
 * Relays each recharge-discount bean from the bus to the dispatcher, which forwards it unchanged
 * to its delegate.
 */
package app.events

import eventbus.EventListener
import club.dratenia.mgvoice.core.arouter.provider.gift.RechargeDiscountBean

class RechargeDiscountObserver(private val dispatcher: RoomEventDispatcher) : EventListener<RechargeDiscountBean>() {
    override fun onEvent(data: RechargeDiscountBean) {
        dispatcher.postEvent("send_gift_recharge_discount", data)
    }
}
