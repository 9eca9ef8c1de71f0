/*
 * Fixed settings for the message notification channel, shared through the INSTANCE singleton. The
 * channel has high importance, public visibility, default sound and vibration, no lights and no
 * badge. Its notifications are grouped under "IM_NOTIFICATION", and each getter returns a
 * constant.
 */
package im.notification.config;

import android.app.Notification;
import android.app.NotificationManager;

import app.notify.NotificationChannelConfig;

public final class ImNotificationChannelConfig implements NotificationChannelConfig {
    public static final ImNotificationChannelConfig INSTANCE = new ImNotificationChannelConfig();

    @Override
    public final String getChannelId() {
        return "torririx_im_1";
    }

    @Override
    public final boolean isLightsEnabled() {
        return false;
    }

    @Override
    public final boolean isBadgeShown() {
        return false;
    }

    @Override
    public final int getImportance() {
        return NotificationManager.IMPORTANCE_HIGH;
    }

    @Override
    public final String getChannelName() {
        return "message notification";
    }

    @Override
    public final int getVisibility() {
        return Notification.VISIBILITY_PUBLIC;
    }

    @Override
    public final int getDefaults() {
        // The defaults combine sound and vibration with a bitwise OR and leave out the lights
        // flag, in line with isLightsEnabled returning false.
        return Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
    }

    @Override
    public final String getGroupKey() {
        return "IM_NOTIFICATION";
    }
}
