package app.core

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import eventbus.EventListener

class GiftWarehouseInit : EventListener<Any>() {
    override fun onEvent(data: Any) {
        // Clearing the flag first lets the delayed check below see whether playback restarted
        // meanwhile.
        GiftQueueManager.isPlaying.compareAndSet(true, false)
        GiftQueueManager.normalGiftQueue.clear()
        GiftQueueManager.mediumGiftQueue.clear()
        GiftQueueManager.priorityGiftQueue.clear()
        GiftQueueManager.bannerGiftQueue.clear()
        GiftQueueManager.reportEndLoadMedium()
        GiftQueueManager.reportEndLoadLarge()
        GlobalScope.launch(Dispatchers.Main, start = CoroutineStart.DEFAULT) {
            try {
                // After 100 ms, start the next gift only if nothing began playing in between.
                delay(100)
                if (GiftQueueManager.isPlaying.get()) {
                    return@launch
                }
                GiftQueueManager.playNextGift()
            } catch (e: Exception) {
                GiftQueueManager.reportEndLoadLarge()
                GiftQueueManager.playNextGift()
            }
        }
    }
}
