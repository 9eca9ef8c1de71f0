/*
 * Singleton configuration for the room message notification channel, made only of fixed values:
 * importance 2, visibility 1, and no lights, badge, sound or vibration.
 */
package room.presenter;

import app.notify.NotificationChannelConfig;

public final class RoomNotificationChannel implements NotificationChannelConfig {
    /**
     * One shared instance; every getter returns a constant, so it needs no setup before use.
     */
    public static final RoomNotificationChannel INSTANCE = new RoomNotificationChannel();

    @Override
    public final String getChannelName() {
        return "message notification";
    }

    public final boolean isSound() {
        return false;
    }

    public final boolean isVibrate() {
        return false;
    }

    @Override
    public final int getImportance() {
        return 2;
    }

    public final int getLightColor() {
        return -1;
    }

    public final int getGroup() {
        return 0;
    }

    @Override
    public final String getChannelId() {
        return "torririx_room";
    }

    @Override
    public final String getGroupKey() {
        return "IM_NOTIFICATION";
    }

    @Override
    public final int getVisibility() {
        return 1;
    }

    /** No sound and no vibration (isSound, isVibrate). */
    @Override
    public final int getDefaults() {
        // With both flags false this is 0 | 0 = 0; sound alone would give 1, vibration alone 2,
        // and both 3.
        return (isSound() ? 1 : 0) | (isVibrate() ? 2 : 0);
    }

    @Override
    public final boolean isLightsEnabled() {
        return false;
    }

    @Override
    public final boolean isBadgeShown() {
        return false;
    }
}
