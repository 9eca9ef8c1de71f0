/*
 * Feeds giftFlyView's pending fly items to the view one at a time for as long as the view stays
 * visible. Each item is added directly on the main thread, or posted as a GiftFlyTask from any
 * other thread, with a 500 ms pause between items. The loop stops once its activity is gone, and
 * then it shuts down the view's executor.
 */
package app.gift.fly

import android.app.Activity
import android.os.SystemClock
import app.chat.view.isMainThread
import app.image.EventBus as MainThreadPoster
import club.dratenia.mgvoice.ovo.gift.fly.OvoGiftFlyView

class GiftFlyRunner(val giftFlyView: OvoGiftFlyView) : Runnable {
    override fun run() {
        giftFlyView.isVisible = true
        while (giftFlyView.isVisible) {
            // A cleared or missing activity reference counts as destroyed.
            val isActivityDestroyed = (giftFlyView.activityRef?.get() as? Activity)?.isDestroyed ?: true

            if (!isActivityDestroyed) {
                try {
                    val giftFlyItem = giftFlyView.pendingItems.take()
                    if (isMainThread()) {
                        OvoGiftFlyView.addFlyItem(giftFlyView, giftFlyItem)
                    } else {
                        MainThreadPoster.post(GiftFlyTask(giftFlyView, giftFlyItem))
                    }
                    SystemClock.sleep(500)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                giftFlyView.isVisible = false

                val executor = giftFlyView.executor

                if (executor != null && !executor.isShutdown) {
                    giftFlyView.executor?.shutdownNow()
                }
                break
            }
        }
    }
}
