/*
 * Wires the operational metrics store, the shared executor and the lifecycle tracker into an
 * EventBatcher, then starts it before returning it.
 */
package norsavel.events;

import java.util.concurrent.ScheduledExecutorService;

import dagger.internal.Factory;
import metrics.OperationalMetricsStore;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class OperationalBatcherProvider implements Factory {
    public final Provider<OperationalMetricsStore> sourceProvider;
    public final Provider<ScheduledExecutorService> executorProvider;
    public final Provider<ActivityLifecycleTracker> trackerProvider;

    public OperationalBatcherProvider(
        Provider<OperationalMetricsStore> sourceProvider,
        Provider<ScheduledExecutorService> executorProvider,
        Provider<ActivityLifecycleTracker> trackerProvider) {
        this.sourceProvider = sourceProvider;
        this.executorProvider = executorProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public final Object get() {
        OperationalMetricsStore source = sourceProvider.get();
        ScheduledExecutorService executor = executorProvider.get();
        ActivityLifecycleTracker tracker = trackerProvider.get();
        // Passes 10 as the last argument, the same as the story snap view batcher and unlike the
        // business batcher's 1.
        EventBatcher batcher =
            new EventBatcher<>(source, executor, tracker, 10);
        // start() is called here, so the returned batcher has already been started.
        batcher.start();
        return batcher;
    }
}
