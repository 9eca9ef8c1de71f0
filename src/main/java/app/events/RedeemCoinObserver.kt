/*
 * Forwards any bus event to the dispatcher under the redeem-coin-success tag, with the data
 * untouched.
 */
package app.events

import eventbus.EventListener

class RedeemCoinObserver(private val dispatcher: RoomEventDispatcher) : EventListener<Any>() {
    override fun onEvent(data: Any) {
        dispatcher.postEvent("tag_redeem_coin_success", data)
    }
}
