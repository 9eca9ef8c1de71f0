package app.stats;

import android.os.Bundle;

import tracking.StatsClient;

/**
 * emit statics item
 */
public final class StatEventTask implements Runnable {
    public final Double value;
    public final StatsClient stats;
    public final String event;
    public final Bundle params;

    public StatEventTask(Double value, StatsClient statsClient, String event, Bundle params) {
        this.value = value;
        this.stats = statsClient;
        this.event = event;
        this.params = params;
    }

    /**
     * A non-null value is unboxed and sent with logEventWithValue; null logs a plain event. The
     * bundle and name come in opposite argument order in the two calls.
     */
    @Override
    public final void run() {
        Double eventValue = this.value;
        StatsClient statsClient = this.stats;
        String eventName = this.event;
        Bundle bundle = this.params;
        if (eventValue != null) {
            double doubleValue = eventValue.doubleValue();
            statsClient.tracker.logEventWithValue(bundle, eventName, doubleValue);
            return;
        }
        statsClient.tracker.logEvent(eventName, bundle);
    }
}
