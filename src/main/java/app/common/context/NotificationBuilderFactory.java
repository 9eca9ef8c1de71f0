/*
 * Creates a Notification.Builder that posts to channel "default", the id that
 * DefaultChannelFactory builds.
 */
package app.common.context;

import android.app.Notification;
import android.content.Context;

public final class NotificationBuilderFactory {
    public static Notification.Builder createNotificationBuilder(Context context){
         return new Notification.Builder(context,"default");
    }
}
