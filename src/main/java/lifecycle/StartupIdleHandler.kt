package lifecycle

import android.app.Application
import android.os.MessageQueue
import android.os.SystemClock
import android.util.Log
import app.emptyqueue.ForegroundServiceMessageFilter

/**
 * Runs once, when the main queue first goes idle after the application's onCreate: the start is
 * over, and its time since the end of attachBaseContext is logged.
 */
class StartupIdleHandler(val application: Application) : MessageQueue.IdleHandler {
    override fun queueIdle(): Boolean {
        val elapsed = SystemClock.uptimeMillis() - ForegroundServiceMessageFilter.startTime
        Log.i("StartupIdleHandler", "${application.packageName} started in $elapsed ms")
        return false
    }
}
