package app.common.context;

import android.app.NotificationChannel;

public final class DefaultChannelFactory {
    /**
     * Importance 3 is IMPORTANCE_DEFAULT, and the id "default" must match
     * NotificationBuilderFactory.
     */
    public static NotificationChannel createDefaultChannel(){
        return new NotificationChannel("default","Default_Channel",3);
    }
}
