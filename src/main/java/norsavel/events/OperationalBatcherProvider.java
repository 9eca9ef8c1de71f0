package norsavel.events;

import java.util.concurrent.ScheduledExecutorService;

import factories.InstanceFactory;
import metrics.OperationalMetricsStore;
import providers.InstanceProvider;

@SuppressWarnings("unchecked")
public final class OperationalBatcherProvider implements InstanceFactory {
    public final InstanceProvider<OperationalMetricsStore> sourceProvider;
    public final InstanceProvider<ScheduledExecutorService> executorProvider;
    public final InstanceProvider<ActivityLifecycleTracker> trackerProvider;

    public OperationalBatcherProvider(
        InstanceProvider<OperationalMetricsStore> sourceProvider,
        InstanceProvider<ScheduledExecutorService> executorProvider,
        InstanceProvider<ActivityLifecycleTracker> trackerProvider) {
        this.sourceProvider = sourceProvider;
        this.executorProvider = executorProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public final Object get() {
        OperationalMetricsStore source = sourceProvider.get();
        ScheduledExecutorService executor = executorProvider.get();
        ActivityLifecycleTracker tracker = trackerProvider.get();
        // Operational metrics flush once 10 are queued, or 30 seconds after the first of a batch,
        // whichever comes first.
        EventBatcher batcher =
            new EventBatcher<>(source, executor, tracker, 10);
        // The batcher is started before being handed out, so callers never receive an unstarted
        // one.
        batcher.start();
        return batcher;
    }
}
