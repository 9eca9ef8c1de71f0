package norsavel.events;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

/**
 * This class works as a wrapper for events with the purpose to deal with adding fixed retries
 * to an event counted by the retry_count.
 */

public final class RetryableEvent<T> {

    /**
     * These annotation values name the fields when serialized, so keep them stable for events
     * already saved.
     */
    @SerializedName("retry_count")
    private int retryCount;

    @SerializedName("event")
    private T event;

    public RetryableEvent(T event, int retryCount) {
        this.retryCount = retryCount;
        this.event = event;
    }

    public final void incrementRetryCount() {
        retryCount++;
    }

    public final int getRetryCount() {
        return retryCount;
    }

    public final T getEvent() {
        return event;
    }

    /**
     * Two wrappers are equal only when both the retry count and the wrapped event match.
     */
    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof RetryableEvent)) {
            return false;
        }
        RetryableEvent otherEvent = (RetryableEvent) o;
        return Objects.equals(this.retryCount, otherEvent.retryCount)
                && Objects.equals(this.event, otherEvent.event);
    }

    public RetryableEvent() {
        throw null;
    }
}
