// Stand-in for the app's internal status-report/logging SDK, not served: holds the tracker the start installs.
package app.lib.core.kit.stat.event;

import app.lib.core.kit.EventTracker;

public final class TrackerRegistry {
    public static EventTracker tracker;
}
