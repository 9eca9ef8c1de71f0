package monitor

import android.os.Handler
import android.os.Looper
import android.util.Log

/**
 * Watches the main thread from a background thread: every [INTERVAL_MS] a tick is posted to the
 * main looper, and a tick still pending after that time is logged with the main thread's stack.
 */
class MonitorTask : Runnable {
    @Volatile
    private var tick = 0L

    override fun run() {
        MonitorState.current = this
        val main = Handler(Looper.getMainLooper())
        while (!Thread.currentThread().isInterrupted) {
            val sent = tick + 1
            main.post { tick = sent }
            try {
                Thread.sleep(INTERVAL_MS)
            } catch (e: InterruptedException) {
                break
            }
            if (tick != sent) {
                val stack = Looper.getMainLooper().thread.stackTrace.joinToString("\n\tat ")
                Log.w(TAG, "main thread blocked for more than $INTERVAL_MS ms\n\tat $stack")
            }
        }
        MonitorState.current = null
    }

    companion object {
        private const val TAG = "MonitorTask"
        const val INTERVAL_MS = 5000L
    }
}
