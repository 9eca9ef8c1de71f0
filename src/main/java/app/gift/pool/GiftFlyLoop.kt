/*
 * Drains a fly view's pending gifts one at a time until the view is marked invisible or its
 * activity is gone. Each gift is dispatched directly when running on the main thread; otherwise it
 * is wrapped in a GiftFlyTask and posted. On a destroyed or missing activity the loop also shuts
 * down the view's executor.
 */
package app.gift.pool

import android.os.SystemClock
import app.chat.view.isMainThread
import club.dratenia.mgvoice.m_message.gift.fly.IMGiftFlyView
import app.image.EventBus as MainThreadPoster

class GiftFlyLoop(val flyView: IMGiftFlyView) : Runnable {
    override fun run() {
        val view = this.flyView
        view.visible = true
        while (true) {
            val visible = view.visible
            if (!visible) break

            val ref = view.activityRef
            val contextActivity = ref?.get()

            // 页面已销毁时结束循环并关闭线程池
            val skipTask = contextActivity?.isDestroyed ?: true
            if (skipTask) {
                view.visible = false
                val executor = view.executor
                if (executor != null && !executor.isShutdown){
                    view.executor?.shutdownNow()
                }
                return
            }

            try {
                val item = view.pendingGifts.take()
                if (isMainThread()) {
                    view.dispatchGift(item)
                } else {
                    MainThreadPoster.post(GiftFlyTask(view, item))
                }
                // Pauses 500 ms after each dispatch, so gifts are spaced at least half a second
                // apart. A thrown exception is printed and the loop goes back to checking visible.
                SystemClock.sleep(500L)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
}
