/*
 * Opens the system notification settings for this app when the notification prompt is clicked,
 * first recording a click statistic if the prompt is visible. On Android 8.0 and later the intent
 * carries the package under the platform extra. Below that it carries package and uid extras. It
 * is started from the application context.
 */
package app.chat.ui

import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.View
import app.common.MapUtils
import app.common.context.AppContextHolder
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_message.ui.widget.NotificationEnableView

class NotificationEnableClickListener(val notificationView: NotificationEnableView) :
    View.OnClickListener {
    override fun onClick(v: View?) {

        if (notificationView.visibility == View.VISIBLE) {
            SalamStatManager.getInstance().statEvent(
                "torririx_openPushOperate", MapUtils.createMap(
                    "torririx_operateType_var", "click"
                )
            )
        }

        //打开推送设置
        val context = AppContextHolder.appContext
        val intent = Intent()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra("app_package", context.packageName)
            intent.putExtra("app_uid", context.applicationInfo.uid)
        }
        // The new-task flag is needed because the start comes from the application context, not an
        // activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }
}
