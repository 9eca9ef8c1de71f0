package norsavel.events;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ScheduledExecutorService;

/**
 * On android, apps can be deemed to be in foreground or background. There are two lifecycles that
 * defines this state of the app. They are first "visible" state of the open/create/resume and
 * second is the "hidden" state of the stop/pause/destroy. For the sake of simplicity,
 * {@link ActivityLifecycleTracker} listens to onStarted and onStopped to determine if the
 * application is in foreground or in background.
 *
 * Note, while an application can have multiple screens displayed at the same time on android, this
 * is not taken into consideration by the {@link ActivityLifecycleTracker}.
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public final ScheduledExecutorService executor;
    public final ArrayList pendingTasks;
    /**
     * Held weakly so a started activity can still be collected. get() then returns null, and no
     * stop or destroy matches it.
     */
    public WeakReference<Activity> currentActivity;

    public ActivityLifecycleTracker(ScheduledExecutorService executor) {
        this.executor = executor;
        this.pendingTasks = new ArrayList<>();
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // No-op.
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // The most recently started activity becomes the one whose stop triggers flushes.
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // No-op.
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // No-op.
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // Stops of any other activity are ignored, for example an older one stopping after a newer
        // one started.
        if (currentActivity != null && activity == currentActivity.get()) {
            int len = pendingTasks.size();
            for (int i = 0; i < len; i++) {
                // Every pending task must be an EventBatcher, or this cast throws.
                EventBatcher task = (EventBatcher) pendingTasks.get(i);
                // Flushes are handed to the executor rather than run on the lifecycle callback
                // thread.
                executor.execute(task.flushTask);
            }
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // No-op.
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Once cleared, no stop can trigger a flush until another activity starts.
        if (currentActivity != null && activity == currentActivity.get()) {
            currentActivity = null;
        }
    }
}
