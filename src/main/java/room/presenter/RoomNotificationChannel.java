package room.presenter;

import app.notify.NotificationChannelConfig;

/**
 * Single shared instance describing a silent, non-vibrating channel for room messages. Every value
 * is a fixed constant.
 */
public final class RoomNotificationChannel implements NotificationChannelConfig {
    public static final RoomNotificationChannel INSTANCE = new RoomNotificationChannel();

    @Override
    public final String getName() {
        return "message notification";
    }

    @Override
    public final boolean isSound() {
        return false;
    }

    @Override
    public final boolean isVibrate() {
        return false;
    }

    @Override
    public final int getImportance() {
        return 2;
    }

    @Override
    public final int getLightColor() {
        return -1;
    }

    @Override
    public final int getGroup() {
        return 0;
    }

    @Override
    public final String getId() {
        return "torririx_room";
    }

    @Override
    public final String getTag() {
        return "IM_NOTIFICATION";
    }
}
