/*
 * One fixed-size block in a chain of linked segments, holding segmentSize atomically updated
 * slots. Cancelling a waiter writes CANCELLED into its slot and then reports the cleaned slot to
 * the base Segment.
 */
package semaphore;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlinx.coroutines.internal.Segment;

import kotlin.coroutines.CoroutineContext;

public final class SemaphoreSegment extends Segment<SemaphoreSegment> {
    /**
     * Length always equals slotCount(), so any index passed to markCancelled must be below
     * segmentSize.
     */
    public final AtomicReferenceArray slots = new AtomicReferenceArray(SemaphoreConfig.segmentSize);

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + hashCode() + "]";
    }

    @Override
    public final int slotCount() {
        return SemaphoreConfig.segmentSize;
    }

    @Override
    public final void markCancelled(int index, CoroutineContext context) {
        this.slots.set(index, SemaphoreConfig.cancelled);
        // Runs after the slot write, so the base segment's cleanup accounting only sees slots
        // already marked cancelled.
        onSlotCleaned();
    }

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
    }
}
