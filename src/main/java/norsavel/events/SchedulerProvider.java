package norsavel.events;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import factories.InstanceFactory;
import factories.NullChecks;

/**
 * Provide a ScheduledThreadExecutor Service.
 */
@SuppressWarnings({ "unchecked", "WeakerAccess" })
public final class SchedulerProvider implements InstanceFactory {

    public static final SchedulerProvider INSTANCE = new SchedulerProvider();

    @Override
    public final Object get() {
        // Each call makes a new executor whose single thread runs its tasks one at a time.
        ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor();
        NullChecks.checkNotNull(
            "Cannot return null from a non-@Nullable @Provides method",
            service);
        return service;
    }
}
