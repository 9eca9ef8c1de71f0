// Stand-in for the app's internal status-report/logging SDK, not served: the receiver of tracked events.
package app.lib.core.kit;

import android.content.Context;

public interface EventTracker {
    void onEvent(Context context, String eventId, String roomId, String distinctId, String operType, String tabId);
}
