/*
 * Turns on the notification light for every notification posted to the given channel.
 */
package app.common.context;

import android.app.NotificationChannel;

public final class ChannelLightsEnable {
    public static void enableLights(NotificationChannel channel) {
        channel.enableLights(true);
    }
}
