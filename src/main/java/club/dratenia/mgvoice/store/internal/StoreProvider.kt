/*
 * Serves store requests routed to "/store/store_provider" by forwarding them to store helpers.
 * Preview downloads and lookups go to GoodsPreviewCache, goods relays come from MyGoodsManager,
 * and the badge count is GoodsPreviewCache.downloadTrigger. registerListener and refreshStore set
 * and clear DailyTaskToastAttacher's callback. switchTab and reset launch on GlobalScope, so that
 * work is not tied to any caller's lifecycle. clearCache removes downloaded goods and temp files.
 */
package club.dratenia.mgvoice.store.internal

import android.content.Context
import android.os.Environment
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import app.common.context.AppContextHolder
import com.blankj.utilcode.util.FileUtils
import app.common.withHttpResultContext
import app.common.fragment.ResultCallback
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.store.IStoreProvider
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.StoreGoodsPreview
import com.alibaba.android.arouter.facade.annotation.Route
import lorralin.DailyTaskToastAttacher
import store.net.suspend.DressUpContinuation
import store.goods.GoodsPreDownloadJob
import store.goods.GoodsPreviewCache
import store.goods.MyGoodsManager
import store.goods.StoreGuidePreference
import java.io.File
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.store.dailytask.DailyTaskInfo
import com.jakewharton.rxrelay2.Relay
import app.common.resource.ResourceHelper.getString2
import app.toast.ToastFactory.makeToast
import storage.KeyValueStore

@Route(path = "/store/store_provider")
class StoreProvider : IStoreProvider {
    override fun clearCache() {
        val context = AppContextHolder.context
        // Uses the app's external files directory when storage is mounted and that directory is
        // available, and the internal filesDir otherwise. Only the chosen root is cleared.
        val externalFilesDir: File = if ("mounted" == Environment.getExternalStorageState()) {
            context.getExternalFilesDir(null) ?: context.filesDir
        } else {
            context.filesDir
        }
        // Downloaded goods resources and their temporary files
        val goodsDir = File(externalFilesDir, "goods")
        val tempDir = File(externalFilesDir, "temp")
        if (goodsDir.exists()) {
            // blankj's FileUtils.delete removes the directory together with its contents.
            FileUtils.delete(goodsDir.absolutePath)
        }
        if (tempDir.exists()) {
            FileUtils.delete(tempDir.absolutePath)
        }
    }

    override fun downloadPreview(
        id: Int,
        isFlutterSvaga: Boolean,
        flutterSvagaId: String?,
        preview: StoreGoodsPreview?,
        callback: ResultCallback<String>?
    ) {
        GoodsPreviewCache.loadPreview(id, isFlutterSvaga, flutterSvagaId ?: "", preview, callback)
    }

    override fun getCachedPreviewFile(
        suffix: String?,
        id: Int?,
        isFlutterSvaga: Boolean,
        flutterSvagaId: String?
    ): File? {
        return GoodsPreviewCache.findCachedFile(suffix, id, isFlutterSvaga, flutterSvagaId ?: "")
    }

    override fun isPreviewDownloaded(
        suffix: String?,
        id: Int?,
        isFlutterSvaga: Boolean,
        flutterSvagaId: String?,
    ): Boolean {
        // Uses the same lookup as getCachedPreviewFile and returns true exactly when that lookup
        // finds a file.
        return GoodsPreviewCache.findCachedFile(suffix, id, isFlutterSvaga, flutterSvagaId ?: "") != null
    }

    override fun init(context: Context) {
    }

    override fun getGoods(category: String?): Relay<club.dratenia.mgvoice.core.model.StoreGoodsDetail>? {
        return MyGoodsManager.relayByCategory(category)
    }

    override fun observeBadgeCount(): MutableLiveData<Int>? {
        return GoodsPreviewCache.downloadTrigger
    }

    override fun refreshStore() {
        DailyTaskToastAttacher.toastCallback = null
    }

    @OptIn(DelicateCoroutinesApi::class)
    override fun switchTab(tabIndex: Int) {
        // The request runs on the coroutine's background dispatcher, and its result is handled on
        // the main thread. Main.immediate skips re-dispatching when the code is already there.
        GlobalScope.launch {
            val response = withHttpResultContext(DressUpContinuation(tabIndex))
            withContext(Dispatchers.Main.immediate) {
                // Only a successful response that carries user data updates the user and shows the
                // toast. A failure, or a success without a user, does nothing.
                when (response.successFul) {
                    true -> {
                        response.data?.user?.let { user ->
                            UserCenterManager.update(user)
                            makeToast(
                                AppContextHolder.application,
                                getString2(R.string.dress_ok),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    override fun registerListener(callback: DailyTaskInfo) {
        // toast
        if (DailyTaskToastAttacher.toastCallback != callback) {
            DailyTaskToastAttacher.toastCallback = callback
            DailyTaskToastAttacher.mainHandler.post(DailyTaskToastAttacher.AddToastRunnable())
        }
        // badge
        GoodsPreviewCache.downloadTrigger?.postValue(1)

    }

    @OptIn(DelicateCoroutinesApi::class)
    override fun reset() {
        val preferences =
            KeyValueStore.getInstance("").getLong(0L, "key_store_config_pre_download_flag")
        // 24 × 3,600,000 ms is 86,400,000 ms, one day. For example, a stored time 10 hours old
        // gives 36,000,000, which is below the limit, so no download starts.
        if (System.currentTimeMillis() - preferences >= 24 * 3600_000L) {
            // 每天只执启动时预下载一次商城资源
            GlobalScope.launch { GoodsPreDownloadJob.preDownload() }
        }
    }

    override fun getStoreConfig(): StoreGuidePreference = StoreGuidePreference.openOnceFlag
}
