/*
 * Supplies a foreground-service notification that is low priority, private and silent, titled with
 * the channel name or with a fixed title when that is null.
 */
package room.presenter

import android.app.Notification
import androidx.core.app.NotificationCompat
import im.notification.config.NotificationConfig

class ForegroundNotification(
        private val channelName: String?,
        private val iconRef: kotlin.jvm.internal.Ref.IntRef,
        private val contentIntentRef: kotlin.jvm.internal.Ref.ObjectRef<android.app.PendingIntent>,
) :
    NotificationConfig() {

    override fun buildNotification(builder: NotificationCompat.Builder): Notification {
        builder.setContentTitle(channelName ?: "torririx")
        builder.setContentText("")
        // The icon and content intent are read from their Ref holders only at build time, so
        // values assigned to them after construction are the ones used.
        builder.setSmallIcon(iconRef.element)
        builder.setContentIntent(contentIntentRef.element)
        builder.setCategory(NotificationCompat.CATEGORY_SERVICE)
        builder.setPriority(NotificationCompat.PRIORITY_LOW)
        builder.setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
        builder.setSound(null)
        builder.setVibrate(null)
        return builder.build()
    }
}
