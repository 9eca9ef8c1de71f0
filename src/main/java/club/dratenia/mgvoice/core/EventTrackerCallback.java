package club.dratenia.mgvoice.core;

import android.content.Context;

import app.lib.core.base.report.status.ReportAgent;
import app.lib.core.kit.EventTracker;

/**
 * Forwards each event unchanged to ReportAgent; CoreAppInit installs it as
 * TrackerRegistry.tracker.
 */
public final class EventTrackerCallback implements EventTracker {

    public static final EventTrackerCallback instance = new EventTrackerCallback();

    @Override
    public final void onEvent(Context context, String eventId, String roomId, String distinctId, String operType, String tabId) {
        ReportAgent.reportEvent(context, eventId, roomId, distinctId, operType, tabId);
    }
}
