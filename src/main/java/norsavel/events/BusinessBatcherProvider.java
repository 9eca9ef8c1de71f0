/*
 * Wires the business metrics store, the shared executor and the lifecycle tracker into an
 * EventBatcher, then starts it before returning. Callers therefore receive a batcher on which
 * start() has already been called.
 */
package norsavel.events;

import java.util.concurrent.ScheduledExecutorService;

import analytics.BusinessMetricsStore;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class BusinessBatcherProvider implements Factory {
    public final Provider<BusinessMetricsStore> sourceProvider;
    public final Provider<ScheduledExecutorService> executorProvider;
    public final Provider<ActivityLifecycleTracker> trackerProvider;

    public BusinessBatcherProvider(
        Provider<BusinessMetricsStore> sourceProvider,
        Provider<ScheduledExecutorService> executorProvider,
        Provider<ActivityLifecycleTracker> trackerProvider) {
        this.sourceProvider = sourceProvider;
        this.executorProvider = executorProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public final Object get() {
        BusinessMetricsStore source = sourceProvider.get();
        ScheduledExecutorService executor = executorProvider.get();
        ActivityLifecycleTracker tracker = trackerProvider.get();
        // The last constructor argument is 1 here, whereas the operational and story snap view
        // batchers pass 10 in the same position.
        EventBatcher batcher =
            new EventBatcher<>(source, executor, tracker, 1);
        // start() runs before the batcher is returned, and the provider keeps no reference to it
        // afterwards.
        batcher.start();
        return batcher;
    }
}
