/*
 * Posts one system notification built from the fields set beforehand. Callers set pendingIntent
 * (through setIntent) and bitmap, then call show, or send or createNotification, which only
 * forward to show. Both fields are optional, and a null one is just left off the notification.
 * State is kept between calls, so a later show reuses whatever was set earlier.
 */
package app.common.context;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

/**
 * One system notification on the "default" channel: the click intent and the large image are set
 * first, then it is shown under an id (push messages, family recalls).
 */
public final class NotificationTarget {
    public final Context context;
    public PendingIntent pendingIntent;
    public Bitmap bitmap;

    public NotificationTarget(Context context) {
        this.context = context;
    }

    public void setIntent(PendingIntent intent) {
        this.pendingIntent = intent;
    }

    public void show(int id, String title, String body) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without the notification service nothing is posted and no error is raised.
        if (manager == null) {
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O on, a notification is shown only on a channel that exists, so the
            // channel is created before each show.
            manager.createNotificationChannel(DefaultChannelFactory.createDefaultChannel());
            builder = NotificationBuilderFactory.createNotificationBuilder(context);
        } else {
            builder = new Notification.Builder(context);
        }
        int icon = context.getApplicationInfo().icon;
        // An application icon of 0 falls back to the platform chat icon, since the builder needs a
        // small icon.
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true);
        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent);
        }
        if (bitmap != null) {
            builder.setLargeIcon(bitmap);
        }
        // Posting again with the same id replaces the earlier notification; auto cancel removes it
        // once tapped.
        manager.notify(id, builder.build());
    }

    public void send(int id, String title, String body) {
        show(id, title, body);
    }

    public void createNotification(int id, String title, String body) {
        show(id, title, body);
    }
}
