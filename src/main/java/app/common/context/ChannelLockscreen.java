/*
 * Sets the channel's lockscreen visibility to -1, the platform's Notification.VISIBILITY_SECRET
 * value.
 */
package app.common.context;

import android.app.NotificationChannel;

public final class ChannelLockscreen {
    public static void setLockscreenVisibility(NotificationChannel channel)   {
         channel.setLockscreenVisibility(-1);
    }
}
