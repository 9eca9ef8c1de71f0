package migration

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import app.common.context.AppContextHolder
import java.util.NavigableMap
import java.util.TreeMap

/**
 * The notify migrations by stored version, then by target version.
 */
object NotifyMigrations {
    /**
     * 0 -> 1: the IM channel became "torririx_im_1" (ImNotificationChannelConfig); a channel keeps its
     * first sound and importance, so the old "torririx_im" channel is deleted.
     */
    @JvmField
    val steps: Map<Int, NavigableMap<Int, NotifyMigration>> = mapOf(
        0 to TreeMap<Int, NotifyMigration>().apply {
            put(1, NotifyMigration {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val manager = AppContextHolder.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
                    manager?.deleteNotificationChannel("torririx_im")
                }
            })
        }
    )
}
