/*
 * Caches non-static goods pictures on disk and starts at most one download per key at a time,
 * telling every waiting caller the result. loadPreview is the entry point: static pictures return
 * their URL, cached files return their path, and otherwise the caller's callback joins
 * pendingCallbacks under a GoodsDownloadKey. Only the call that inserts the list starts an
 * okdownload task, which writes into a temp folder. The task's listener moves the finished file
 * into the getGoodsDir folder, named by the MD5 of the URL, then removes the key so a later
 * request starts fresh. findCachedFile applies the same folder and name rule, so its lookups match
 * what completed writes.
 */
package store.goods

import android.net.Uri
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import app.base.AbstractErrorHandler
import app.common.context.AppContextHolder
import app.common.fragment.ResultCallback
import club.dratenia.mgvoice.core.model.StoreGoodsPreview
import com.liulishuo.okdownload.DownloadTask
import text.StringUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object GoodsPreviewCache {

    /**
     * Identifies one download by goods, version, picture kind and hashed file name; equal keys
     * share one pending callback list.
     */
    class GoodsDownloadKey(
        val goodsId: Int,
        val version: String,
        val isPreview: Boolean,
        val fileName: String
    ) {
        override fun toString(): String {
            return "GoodsDownloadKey(goodsId=$goodsId, isPreview=$isPreview, version=$version, fileName=$fileName)"
        }

        override fun hashCode(): Int {
            var result = goodsId
            // Uses the same constants that java.lang.Boolean.hashCode returns for true and false.
            result = 31 * result + if (isPreview) 1231 else 1237
            result = 31 * result + version.hashCode()
            result = 31 * result + fileName.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is GoodsDownloadKey) {
                return false
            }
            return goodsId == other.goodsId && isPreview == other.isPreview && version == other.version && fileName == other.fileName
        }
    }

    @JvmField
    val downloadTrigger = MutableLiveData<Int>()

    // Callbacks waiting on a running download, so one file is only fetched once at a time
    @JvmField
    val pendingCallbacks = ConcurrentHashMap<GoodsDownloadKey, CopyOnWriteArrayList<ResultCallback<String>>>()

    @JvmStatic
    fun getGoodsDir(goodsId: Int, version: String, isPreview: Boolean): File {
        val context = AppContextHolder.context
        val rootDir = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            context.getExternalFilesDir(null) ?: context.filesDir
        } else {
            context.filesDir
        }
        val sep = File.separator
        val folderName = if (isPreview) {
            "goods${sep}${goodsId}${sep}preview${sep}$version"
        } else {
            "goods${sep}${goodsId}${sep}sample${sep}$version"
        }
        val file = File(rootDir, folderName)
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    @JvmStatic
    fun findCachedFile(url: String?, goodsId: Int?, isPreview: Boolean, version: String): File? {
        if (url == null || StringUtils.isBlank(url) || goodsId == null) {
            return null
        }
        val dir = getGoodsDir(goodsId, version, isPreview)
        val fileName = EncryptUtils.encryptMD5ToString(url)
        val target = File(dir, fileName)
        if (target.exists()) {
            return target
        }
        return null
    }

    @JvmStatic
    fun loadPreview(
        goodsId: Int,
        isPreview: Boolean,
        version: String,
        previewDetail: StoreGoodsPreview?,
        callback: ResultCallback<String>?
    ) {
        // With no detail there is nothing to load, so the callback is cancelled rather than
        // failed.
        if (previewDetail == null) {
            if (callback != null) {
                callback.onCancel()
            }
            return
        }
        var url = previewDetail.picUrl
        if (url == null) {
            url = ""
        }
        // Static previews are shown straight from their URL
        if (previewDetail.isStatic) {
            if (callback != null) {
                callback.onSuccess(url)
            }
            return
        }
        val cachedFile = findCachedFile(url, goodsId, isPreview, version)
        if (cachedFile != null && cachedFile.exists()) {
            if (callback != null) {
                callback.onSuccess(cachedFile.absolutePath)
            }
            return
        }
        val fileName = EncryptUtils.encryptMD5ToString(url)
        val downloadKey = GoodsDownloadKey(goodsId, version, isPreview, fileName)
        val newList = CopyOnWriteArrayList<ResultCallback<String>>()
        if (callback != null) {
            newList.add(callback)
        }
        // putIfAbsent makes the check and the insert one atomic step. When another call already
        // owns this key, the callback is appended to that call's list and no second task starts. A
        // null callback still registers an empty list, so background downloads are deduplicated
        // too.
        val existingList = pendingCallbacks.putIfAbsent(downloadKey, newList)
        if (existingList != null) {
            if (callback != null) {
                existingList.add(callback)
            }
            return
        }
        val context = AppContextHolder.context
        val rootDir = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            context.getExternalFilesDir(null) ?: context.filesDir
        } else {
            context.filesDir
        }
        val tempSep = File.separator
        val tempFolderName = if (isPreview) {
            "temp${tempSep}${goodsId}${tempSep}preview"
        } else {
            "temp${tempSep}${goodsId}${tempSep}sample"
        }
        // Downloads go to a temp tree beside the goods tree, so a partial file never sits where
        // findCachedFile looks.
        val tempDir = File(rootDir, "$tempFolderName${File.separator}$version")
        if (!tempDir.exists()) {
            tempDir.mkdirs()
        }
        val tempFile = File(tempDir, fileName)
        // Requests someone is waiting for get a higher priority than background pre-downloads
        val priority = if (callback != null) 11000 else 9000
        val request = DownloadTask.Builder(url, Uri.fromFile(tempFile)).setPriority(priority).build()
        // The key travels as the task tag, so the listener can find the pending list and the
        // target location from the task alone.
        request.tag = downloadKey
        request.enqueue(object : AbstractErrorHandler() {
            override fun started(request: DownloadTask) {
            }

            override fun canceled(request: DownloadTask) {
                val key = request.tag as? GoodsDownloadKey
                if (key != null) {
                    request.file
                    // Removing the key lets a later loadPreview call start a new download after a
                    // cancel.
                    val list = pendingCallbacks.remove(key)
                    if (list != null) {
                        for (result in list) {
                            result.onCancel()
                        }
                    }
                }
            }

            override fun error(request: DownloadTask, e: Exception) {
                e.printStackTrace()
                val key = request.tag as? GoodsDownloadKey
                if (key != null) {
                    request.file
                    val list = pendingCallbacks.remove(key)
                    if (list != null) {
                        for (result in list) {
                            // Every waiting callback receives code -1000 together with the
                            // exception and its message.
                            result.onError(-1000, e.message, e)
                        }
                    }
                }
            }

            override fun completed(request: DownloadTask) {
                val key = request.tag as? GoodsDownloadKey
                if (key != null) {
                    val downloadedFile = request.file
                    val targetDir = getGoodsDir(key.goodsId, key.version, key.isPreview)
                    val targetFile = File(targetDir, key.fileName)
                    // Move the finished download from the temp folder into the goods cache
                    FileUtils.copy(downloadedFile, targetFile)
                    FileUtils.delete(downloadedFile)
                    // Callbacks are removed and notified only after the copy, so waiting callers
                    // get a path that already holds the file.
                    val list = pendingCallbacks.remove(key)
                    if (list != null) {
                        for (result in list) {
                            result.onSuccess(targetFile.absolutePath)
                        }
                    }
                }
            }
        })
    }
}
