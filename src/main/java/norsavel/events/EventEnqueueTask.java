package norsavel.events;

import java.util.AbstractCollection;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Queues up an event in the batcher and flushes or schedules a flush of the batch.
 */
public final class EventEnqueueTask implements Runnable {
    public final EventBatcher batcher;
    public final Object event;

    public EventEnqueueTask(EventBatcher batcher, Object event) {
        this.batcher = batcher;
        this.event = event;
    }

    @Override
    public final void run() {
        AtomicReference flushFuture = batcher.flushFuture;
        AbstractCollection events = batcher.events;

        // Added the event to event batcher.
        RetryableEvent<Object> wrappedEvent = new RetryableEvent<>(event, 0);
        events.add(wrappedEvent);

        EventBatcher.onEventEnqueued(batcher);

        // Check if we have reached the batcher size yet.
        if (events.size() >= batcher.batchSize) {
          batcher.flush();
        } else if (flushFuture.get() == null) {
            // Schedule flushing of the events for the next flush interval. The next flush will
            // happen when:
            //     1. either the event batch reaches a batcher size OR
            //     2. the app enters background (therefore invoking the flush immediately).
            flushFuture.set(batcher.executor.schedule(
                    batcher.flushTask,
                    30000,
                    TimeUnit.MILLISECONDS));
        }
    }
}
