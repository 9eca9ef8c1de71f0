/*
 * Clears the animation, gift, store and downloaded-image caches, then refreshes the settings
 * screen. run does the deletion on the IO dispatcher through ClearCacheWorker, then switches to
 * the main dispatcher for ClearCacheUiUpdate. The UI changes only after every deletion step has
 * returned.
 */
package app.setting.actions

import app.anim.AnimDownloadCache
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.store.StoreCenterManager
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_userhome.setting.SettingActivity
import com.blankj.utilcode.util.FileUtils
import gift.download.GiftResFileUtils
import app.image3.ImageFiles
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.image.EventBus
import app.util3.FormatToastRunnable
import java.io.File

class ClearCacheJob(
    val activity: SettingActivity
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            ClearCacheWorker(activity).run()
        }
        // Skips the UI step if the activity is finishing, because that step touches the activity's
        // binding and resources.
        if (activity.isFinishing) return
        withContext(Dispatchers.Main) {
            ClearCacheUiUpdate(activity).run()
        }
    }

    class ClearCacheWorker(val activity: SettingActivity) {
        fun run() {
            AnimDownloadCache.reset()
            GiftResFileUtils.clearCache()
            StoreCenterManager.storeProvider?.clearCache()
            val imagePath = ImageFiles.getDownloadDirectory(activity)
            val directory = File(imagePath)
            // Deletes only when the path exists and is a directory, so a missing folder is left
            // alone.
            if (directory.exists() && directory.isDirectory) {
                FileUtils.delete(imagePath)
            }
        }
    }

    class ClearCacheUiUpdate(val activity: SettingActivity) {
        fun run() {
            // Shows the gift cache size as "0.0k" once the caches are gone.
            activity.binding?.settingItemCleanGift?.setDetailsText("0.0k")
            EventBus.runOnMainThread(
                FormatToastRunnable(
                    activity.resources.getString(R.string.app_cache_is_clear),
                )
            )
            activity.resetCleanDetails()
            val hashMap: HashMap<String, String> = hashMapOf(
                "event_name" to "设置页_清除礼物缓存"
            )
            SalamStatManager.getInstance().statEvent("torririx_clickEvent", hashMap)
        }
    }
}
