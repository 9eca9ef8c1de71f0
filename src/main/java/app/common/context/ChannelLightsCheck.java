/*
 * Calls shouldShowLights on the given channel, which reports whether its notifications flash the
 * light.
 */
package app.common.context;

import android.app.NotificationChannel;

public final class ChannelLightsCheck {
    public static void checkShowLights(NotificationChannel channel) {
        channel.shouldShowLights();
    }
}
