/*
 * Hands each blind-box result from the bus to the dispatcher, which passes this tag on unchanged
 * to its delegate.
 */
package app.events

import eventbus.EventListener
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessageBean

class BlindBoxResultObserver(private val dispatcher: RoomEventDispatcher) : EventListener<GiftMessageBean.BlindBoxResultModel>() {
    override fun onEvent(data: GiftMessageBean.BlindBoxResultModel) {
        dispatcher.postEvent("tag_show_blind_box_result_dialog", data)
    }
}
