/*
 * Builds an ActivityLifecycleTracker on the injected executor and registers it with the
 * Application, so the tracker receives activity callbacks from the moment it is provided. Every
 * call to get() creates and registers one more tracker.
 */
package norsavel.events;

import android.app.Application;
import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ActivityLifecycleTrackerProvider implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<ScheduledExecutorService> executorProvider;

    public ActivityLifecycleTrackerProvider(
        Provider<Context> contextProvider,
        Provider<ScheduledExecutorService> executorProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        Context context = contextProvider.get();
        ScheduledExecutorService executor = executorProvider.get();
        ActivityLifecycleTracker tracker = new ActivityLifecycleTracker(executor);
        // The application context is cast to Application because only Application offers
        // registerActivityLifecycleCallbacks; a context whose application context is not an
        // Application throws ClassCastException here.
        Application application = (Application) context.getApplicationContext();
        application.registerActivityLifecycleCallbacks(tracker);
        return tracker;
    }
}
