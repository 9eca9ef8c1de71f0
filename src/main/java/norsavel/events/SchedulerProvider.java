/*
 * Supplies a scheduled executor with a single worker thread, so tasks given to one executor run
 * one after another, never in parallel.
 */
package norsavel.events;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provide a ScheduledThreadExecutor Service.
 */
@SuppressWarnings({ "unchecked", "WeakerAccess" })
public final class SchedulerProvider implements Factory {

    // Shared stateless instance; each get() on it still builds a new executor.
    public static final SchedulerProvider INSTANCE = new SchedulerProvider();

    @Override
    public final Object get() {
        ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor();
        Preconditions.checkNotNull(
            service,
            "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
