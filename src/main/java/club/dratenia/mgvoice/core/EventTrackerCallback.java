/*
 * Bridges the shared EventTracker interface to the stat reporter so library code can log events
 * without depending on it.
 */
package club.dratenia.mgvoice.core;

import android.content.Context;

import club.dratenia.mgvoice.core.stat.torririx.TorririxStatReporter;
import app.lib.core.kit.EventTracker;

/**
 * Forwards each event unchanged to TorririxStatReporter; CoreAppInit installs it as
 * TrackerRegistry.tracker.
 */
public final class EventTrackerCallback implements EventTracker {

    public static final EventTrackerCallback instance = new EventTrackerCallback();

    @Override
    public final void onEvent(Context context, String eventId, String roomId, String distinctId, String operType, String tabId) {
        // All five string fields and the context are passed through as given; no values are
        // checked or changed here.
        TorririxStatReporter.reportEvent(context, eventId, roomId, distinctId, operType, tabId);
    }
}
