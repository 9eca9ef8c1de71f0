package norsavel.events;

import java.util.concurrent.ScheduledExecutorService;

import analytics.BusinessMetricsStore;
import factories.InstanceFactory;
import providers.InstanceProvider;

@SuppressWarnings("unchecked")
public final class BusinessBatcherProvider implements InstanceFactory {
    public final InstanceProvider<BusinessMetricsStore> sourceProvider;
    public final InstanceProvider<ScheduledExecutorService> executorProvider;
    public final InstanceProvider<ActivityLifecycleTracker> trackerProvider;

    public BusinessBatcherProvider(
        InstanceProvider<BusinessMetricsStore> sourceProvider,
        InstanceProvider<ScheduledExecutorService> executorProvider,
        InstanceProvider<ActivityLifecycleTracker> trackerProvider) {
        this.sourceProvider = sourceProvider;
        this.executorProvider = executorProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public final Object get() {
        BusinessMetricsStore source = sourceProvider.get();
        ScheduledExecutorService executor = executorProvider.get();
        ActivityLifecycleTracker tracker = trackerProvider.get();
        // A batch size of 1 means every business event is flushed as soon as it is enqueued, with
        // no 30-second wait.
        EventBatcher batcher =
            new EventBatcher<>(source, executor, tracker, 1);
        // Started before return, so the injected batcher can accept events immediately.
        batcher.start();
        return batcher;
    }
}
