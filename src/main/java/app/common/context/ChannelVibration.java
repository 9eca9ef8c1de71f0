/*
 * Turns on vibration for every notification posted to the given channel.
 */
package app.common.context;

import android.app.NotificationChannel;

public final class ChannelVibration {
    public static void enableVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }
}
