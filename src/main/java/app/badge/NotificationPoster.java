/*
 * Contract for posters that send a notification with a count and supply a list of names.
 */
package app.badge;

import android.app.Notification;
import android.content.Context;

import java.util.List;

public interface NotificationPoster {
    List<String> getNames();
    void postNotification(Context context, int count, Notification notification) throws Exception;
}
