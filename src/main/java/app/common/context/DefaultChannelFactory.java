/*
 * Builds a notification channel with id "default", display name Default_Channel and
 * IMPORTANCE_DEFAULT. Each call returns a fresh object that is not yet registered with
 * NotificationManager.
 */
package app.common.context;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class DefaultChannelFactory {
    /** The id "default" must match NotificationBuilderFactory. */
    public static NotificationChannel createDefaultChannel(){
        return new NotificationChannel("default","Default_Channel",NotificationManager.IMPORTANCE_DEFAULT);
    }
}
