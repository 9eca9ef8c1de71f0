/*
 * Keeps a running count of activities that have been started and not yet stopped, so callers can
 * tell whether any activity is between onStart and onStop. It only counts while registered as the
 * application's activity lifecycle callbacks.
 */
package app.common

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 记录已启动（未停止）的Activity数量
 */
object ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    var startedActivityCount = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivityCount++
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivityCount--
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
