/*
 * Tracks whether the app is in the foreground from activity lifecycle callbacks. A resume records
 * the current activity, cancels any pending background check and notifies listeners only when
 * coming from background. A pause schedules a BackgroundNotifier 200 ms later, which reports
 * background unless a resume cancels it first.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;

public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * getInstance throws until this field is assigned.
     */
    public static ForegroundTracker instance = null;

    /**
     * Held weakly so the tracker does not keep a finished activity alive; getCurrentActivity may
     * therefore return null.
     */
    private WeakReference<Activity> currentActivity;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructs the
     * tracker.
     */
    public final Handler handler = new Handler();
    /**
     * Copy-on-write, so the notification loops iterate a snapshot even if listeners change
     * meanwhile.
     */
    public final CopyOnWriteArrayList<ForegroundListener> listeners =
            new CopyOnWriteArrayList<>();
    public boolean inForeground = false;
    public boolean paused = true;
    public BackgroundNotifier pendingTask;

    public static ForegroundTracker getInstance() {
        if (instance != null) {
            return instance;
        }
        throw new IllegalStateException("Foreground is not initialised - invoke at least once with parameterised init/get");
    }

    public Activity getCurrentActivity() {
        WeakReference<Activity> current = currentActivity;
        return current != null ? current.get() : null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Any earlier pending check is cancelled first, so at most one is queued. For example, a
        // pause at 0 ms followed by a resume at 150 ms removes it and no background event fires;
        // with no resume, it runs at 200 ms.
        paused = true;
        BackgroundNotifier notifier = pendingTask;
        if (notifier != null) {
            handler.removeCallbacks(notifier);
            pendingTask = null;
        }
        BackgroundNotifier notifier2 = new BackgroundNotifier(this);
        pendingTask = notifier2;
        handler.postDelayed(notifier2, 200);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<>(activity);
        paused = false;
        // The old value decides whether this resume is a transition; moving between activities
        // keeps it true, so listeners are not called again.
        boolean wasInForeground = inForeground;
        inForeground = true;
        BackgroundNotifier notifier = pendingTask;
        if (notifier != null) {
            handler.removeCallbacks(notifier);
            pendingTask = null;
        }
        if (!wasInForeground) {
            Iterator<ForegroundListener> it = listeners.iterator();
            while (it.hasNext()) {
                try {
                    it.next().onAppForeground();
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    public interface ForegroundListener {
        void onAppBackground() throws JSONException;

        void onAppForeground();
    }
}
