/*
 * Deletes the activity's temp files, clears the WebView cache and refreshes the settings screen.
 * run first checks, under the tempFiles lock, whether any files are listed. It passes that flag to
 * DeleteCachedFilesTask on the IO dispatcher, then runs ClearWebViewCacheUpdate on the main
 * dispatcher unless the activity is finishing. Both places that touch tempFiles synchronize on the
 * list itself.
 */
package app.setting.actions

import club.dratenia.lib_ui.widget.webview.SalamWebView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_userhome.setting.SettingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger

class ClearFilesJob(
    val activity: SettingActivity
) {
    suspend fun run() {
        // True when tempFiles held at least one entry at the start; it does not show whether any
        // delete call succeeded.
        var isDeleteFileSuccess = false
        synchronized(activity.tempFiles) {
            if (!activity.tempFiles.isEmpty()) {
                isDeleteFileSuccess = true
            }
        }

        withContext(Dispatchers.IO) {
            DeleteCachedFilesTask(activity, isDeleteFileSuccess).run()
        }
        if (activity.isFinishing) return
        withContext(Dispatchers.Main) {
            ClearWebViewCacheUpdate(activity, isDeleteFileSuccess).run()
        }
    }

    class DeleteCachedFilesTask(
        val activity: SettingActivity,
        val isDeleteFileSuccess: Boolean
    ) {
        fun run() {
            if (isDeleteFileSuccess) {
                synchronized(activity.tempFiles) {
                    for (temp in activity.tempFiles) {
                        if (temp.isFile) {
                            temp.delete()
                        }
                    }
                }
            }
        }
    }

    class ClearWebViewCacheUpdate(
        val activity: SettingActivity,
        val isDeleteFileSuccess: Boolean
    ) {
        fun run() {
            try {
                // Any exception from clearing the WebView cache is dropped, so the text, reset and
                // stat steps still run.
                SalamWebView(activity).clearCache(true)
            } catch (e: Exception) {
            }
            if (isDeleteFileSuccess) {
                activity.binding?.settingItemClean?.setDetailsText("0.0k")
                Logger.log(activity.resources.getString(R.string.app_cache_is_clear))
            }
            activity.resetCleanDetails()
            val hashMap: HashMap<String, Any> = hashMapOf(
                "event_name" to "设置页_清除缓存"
            )
            SalamStatManager.getInstance().statEvent("torririx_clickEvent", hashMap)
        }
    }
}
