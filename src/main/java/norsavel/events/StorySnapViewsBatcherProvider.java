/*
 * Wires the story snap view store, the shared executor and the lifecycle tracker into an
 * EventBatcher, then starts it before returning it.
 */
package norsavel.events;

import java.util.concurrent.ScheduledExecutorService;

import dagger.internal.Factory;
import javax.inject.Provider;
import snapviews.StorySnapViewStore;

@SuppressWarnings("unchecked")
public final class StorySnapViewsBatcherProvider implements Factory {
    public final Provider<StorySnapViewStore> sourceProvider;
    public final Provider<ScheduledExecutorService> executorProvider;
    public final Provider<ActivityLifecycleTracker> trackerProvider;

    public StorySnapViewsBatcherProvider(
        Provider<StorySnapViewStore> sourceProvider,
        Provider<ScheduledExecutorService> executorProvider,
        Provider<ActivityLifecycleTracker> trackerProvider) {
        this.sourceProvider = sourceProvider;
        this.executorProvider = executorProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public final Object get() {
        StorySnapViewStore source = sourceProvider.get();
        ScheduledExecutorService executor = executorProvider.get();
        ActivityLifecycleTracker tracker = trackerProvider.get();
        // Passes 10 as the last argument, like the operational batcher and unlike the business
        // batcher's 1.
        EventBatcher batcher =
            new EventBatcher<>(source, executor, tracker, 10);
        // start() runs before the batcher is returned, and the provider keeps no reference to it.
        batcher.start();
        return batcher;
    }
}
