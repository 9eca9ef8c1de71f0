/*
 * Handles any event by resetting the gift warehouse and restarting playback: it clears the
 * animating flag and all four queues and sends both end reports, then on the main thread waits 100
 * ms and calls playNext unless animating became true again.
 */
package app.core

import club.dratenia.mgvoice.m_room.gift.widget.large.GiftWareHouse
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import eventbus.EventListener

class GiftWarehouseInit : EventListener<Any>() {
    override fun onEvent(data: Any) {
        GiftWareHouse.animating.compareAndSet(true, false)
        GiftWareHouse.normalQueue.clear()
        GiftWareHouse.luckyQueue.clear()
        GiftWareHouse.priorityQueue.clear()
        GiftWareHouse.bigQueue.clear()
        GiftWareHouse.reportPlayEndSuccess()
        GiftWareHouse.reportPlayEndFail()
        GlobalScope.launch(Dispatchers.Main, start = CoroutineStart.DEFAULT) {
            try {
                delay(100)
                if (GiftWareHouse.animating.get()) {
                    return@launch
                }
                GiftWareHouse.playNext()
            } catch (e: Exception) {
                // Any exception is reported as a failure and playNext is retried once, outside the
                // try.
                GiftWareHouse.reportPlayEndFail()
                GiftWareHouse.playNext()
            }
        }
    }
}
