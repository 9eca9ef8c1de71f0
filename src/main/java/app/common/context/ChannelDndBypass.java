/*
 * Calls canBypassDnd on the given channel, which reports whether the channel may override Do Not
 * Disturb.
 */
package app.common.context;

import android.app.NotificationChannel;

public final class ChannelDndBypass {
    public static void checkBypassDnd(NotificationChannel channel) {
        channel.canBypassDnd();
    }
}
