/*
 * Sets the given channel's notification light to opaque red: -65536 is the ARGB int 0xFFFF0000.
 */
package app.common.context;

import android.app.NotificationChannel;

public final class ChannelLightColor {
    public static void setLightColorRed(NotificationChannel channel) {
        channel.setLightColor(-65536);
    }
}
