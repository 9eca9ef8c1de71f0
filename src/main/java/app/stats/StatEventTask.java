/*
 * Runnable carrying one Facebook app event, made of a name, a parameter bundle and an optional
 * numeric value. It logs them through the given AppEventsLogger on whichever thread runs it.
 */
package app.stats;

import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;

/**
 * emit statics item
 */
public final class StatEventTask implements Runnable {
    public final Double value;
    /**
     * Supplied by the caller; this task only calls logEvent on it and does not create or flush it.
     */
    public final AppEventsLogger stats;
    public final String event;
    /**
     * Passed to logEvent as given, in both the valued and the plain call.
     */
    public final Bundle params;

    public StatEventTask(Double value, AppEventsLogger statsClient, String event, Bundle params) {
        this.value = value;
        this.stats = statsClient;
        this.event = event;
        this.params = params;
    }

    /**
     * A non-null value is unboxed and sent with the event; null logs a plain event.
     */
    @Override
    public final void run() {
        Double eventValue = this.value;
        AppEventsLogger statsClient = this.stats;
        String eventName = this.event;
        Bundle bundle = this.params;
        if (eventValue != null) {
            double doubleValue = eventValue.doubleValue();
            statsClient.logEvent(eventName, doubleValue, bundle);
            return;
        }
        statsClient.logEvent(eventName, bundle);
    }
}
