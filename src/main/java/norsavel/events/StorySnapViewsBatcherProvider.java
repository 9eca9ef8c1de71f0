package norsavel.events;

import java.util.concurrent.ScheduledExecutorService;

import factories.InstanceFactory;
import providers.InstanceProvider;
import snapviews.StorySnapViewStore;

@SuppressWarnings("unchecked")
public final class StorySnapViewsBatcherProvider implements InstanceFactory {
    public final InstanceProvider<StorySnapViewStore> sourceProvider;
    public final InstanceProvider<ScheduledExecutorService> executorProvider;
    public final InstanceProvider<ActivityLifecycleTracker> trackerProvider;

    public StorySnapViewsBatcherProvider(
        InstanceProvider<StorySnapViewStore> sourceProvider,
        InstanceProvider<ScheduledExecutorService> executorProvider,
        InstanceProvider<ActivityLifecycleTracker> trackerProvider) {
        this.sourceProvider = sourceProvider;
        this.executorProvider = executorProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public final Object get() {
        StorySnapViewStore source = sourceProvider.get();
        ScheduledExecutorService executor = executorProvider.get();
        ActivityLifecycleTracker tracker = trackerProvider.get();
        EventBatcher batcher =
            new EventBatcher<>(source, executor, tracker, 10);
        // Started before return, like the other batcher providers.
        batcher.start();
        return batcher;
    }
}
