package im.notification.config

import android.app.Notification
import androidx.core.app.NotificationCompat

/**
 * What a posted notification shows: NotificationHelper hands in a builder already set to the
 * channel, and the subclass fills in title, text, icon and tap intent.
 */
abstract class NotificationConfig {
    abstract fun buildNotification(builder: NotificationCompat.Builder): Notification
}
