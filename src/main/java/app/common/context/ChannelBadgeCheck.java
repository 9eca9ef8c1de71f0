/*
 * Calls canShowBadge on the given channel, which reports whether the channel may show a launcher
 * badge.
 */
package app.common.context;

import android.app.NotificationChannel;

public final class ChannelBadgeCheck {
    public static void checkShowBadge(NotificationChannel channel) {
        channel.canShowBadge();
    }
}
