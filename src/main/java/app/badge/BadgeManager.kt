/*
 * Chooses one badge updater for the device, keeps it in badgeImpl and posts badge counts through
 * it afterwards. A choice is made only when the app has a launch intent. It first matches the
 * default home activity's package against each lazyImpls entry's getNames(), then falls back to a
 * case-insensitive Build.MANUFACTURER check. updateBadge returns false when no updater is set or
 * when posting throws.
 */
package app.badge

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import app.badge2.SamsungBadgeUpdater
import app.badge2.LauncherBadgeUpdater
import app.badge2.NotificationUpdater
import app.badge2.OppoBadgeUpdater
import app.badge2.VivoBadgeUpdater
import app.badge2.ZukBadgeUpdater

object BadgeManager {
    @Suppress("UNCHECKED_CAST")
    val lazyImpls: List<NotificationPoster> by lazy { NotificationPosterProvider().invoke() as List<NotificationPoster> }

    /**
     * Stays null when the app has no launch intent, so updateBadge tries the selection again on
     * its next call.
     */
    var badgeImpl: NotificationPoster? = null

    fun updateBadge(context: Context, badgeNum: Int, notification: Notification?): Boolean {
        if (badgeImpl == null) {
            // 判断当前应用有没有启动入口
            if (context.packageManager.getLaunchIntentForPackage(context.packageName) != null) {
                // 查询系统默认的 Launcher
                val intent = Intent(Intent.ACTION_MAIN)
                intent.addCategory(Intent.CATEGORY_HOME)
                // Null when no home activity resolves; the name match below then compares each
                // name with null.
                val activityInfo = context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo
                // 按默认 Launcher 的包名匹配已知的实现
                badgeImpl = lazyImpls.firstOrNull { it.getNames().any { launcherName -> launcherName == activityInfo?.packageName } }
                if (badgeImpl == null) {
                    // 未匹配到已知的 Launcher，按设备厂商选择实现
                    badgeImpl = when {
                        Build.MANUFACTURER.equals("ZUK", ignoreCase = true) -> ZukBadgeUpdater()
                        Build.MANUFACTURER.equals("OPPO", ignoreCase = true) -> OppoBadgeUpdater()
                        Build.MANUFACTURER.equals("VIVO", ignoreCase = true) -> VivoBadgeUpdater()
                        Build.MANUFACTURER.equals("ZTE", ignoreCase = true) -> LauncherBadgeUpdater()
                        else -> SamsungBadgeUpdater()
                    }
                }
            }
        }
        return badgeImpl?.let { b ->
            try {
                if (notification == null) {
                    // 更新角标数
                    b.postNotification(context, badgeNum, null)
                    return true
                }
                // With a notification, only NotificationUpdater instances post; any other updater
                // posts nothing, yet the call still returns true.
                if (b is NotificationUpdater) {
                    // 更新角标数
                    b.postNotification(context, badgeNum, notification)
                }
                return true
            } catch (e: Exception) {
                e.printStackTrace()
            }
            false
        } ?: false
    }
}
