/*
 * Keeps downloaded animation files in an on-disk cache keyed by URL and makes sure each URL is
 * fetched once however many callers ask. load serves a non-empty cached file at once, and
 * otherwise either joins an in-flight request or starts one through download. download runs a
 * reactive chain: the task is fetched on the io scheduler, DownloadTargetSetter moves its file to
 * the cache path, and listeners are called on the main thread. pendingUrls is shared with
 * DownloadTaskListener, which adds a URL when its download errors and removes it on completion;
 * onAppForeground then retries whatever is still pending. reset wipes the retry set and both
 * storage directories.
 */
package app.anim

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.solrator.BeautyIdCallback
import app.common.AppLifecycleObserver.AppLifecycleDefaults
import app.common.AppLifecycleObserver
import app.common.Resettable
import com.blankj.utilcode.util.FileUtils
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet

object AnimDownloadCache : Resettable, AppLifecycleObserver {
    // URLs whose last download failed; cleared again once a download completes
    val pendingUrls: MutableSet<String> = CopyOnWriteArraySet()
    /**
     * Maps a URL to the listeners waiting for its in-flight load; an entry exists only from the
     * first load call until that download succeeds or fails.
     */
    val listenersByUrl = ConcurrentHashMap<String, CopyOnWriteArrayList<LoadListener>>()

    /**
     * A zero-length file counts as missing, so a partial or empty file is never returned. With
     * autoDownload the download starts fire-and-forget with no listener and null is still
     * returned, so the caller must ask again later.
     */
    fun getCachedPath(url: String, autoDownload: Boolean): String? {
        val file = AnimFiles.getCacheFile(url)

        if (file.exists() && file.length() > 0L) {
            return file.absolutePath
        }

        if (autoDownload) {
            download(url, null)
        }

        return null
    }

    fun load(url: String, listener: LoadListener) {
        // URLs not starting with "http" are dropped silently, and the listener is never called.
        if (!url.startsWith("http") && !url.startsWith("https")) {
            return
        }

        val cacheFile = AnimFiles.getCacheFile(url)
        // A cache hit calls the listener synchronously on the caller's thread, whereas a download
        // calls it later on the main thread.
        if (cacheFile.exists() && cacheFile.length() > 0L) {
            listener.onLoaded(cacheFile)
            return
        }

        // Only the first caller for a URL starts the download; later callers join its listener list
        val listeners = CopyOnWriteArrayList<LoadListener>().apply { add(listener) }
        // putIfAbsent is atomic, so if two callers race for the same URL only one inserts its list
        // and starts the download, and the other appends to that list.
        val existing = listenersByUrl.putIfAbsent(url, listeners)
        if (existing != null) {
            existing.add(listener)
            return
        }

        download(
            url,
            object : DownloadListener {
                override fun onDownloaded(file: File) {
                    // The entry is removed before dispatch, so a later load for this URL starts
                    // fresh instead of joining a list that has already been notified.
                    listenersByUrl.remove(url)?.forEach { it.onLoaded(file) }
                }

                override fun onDownloadFailed(msg: String) {
                    listenersByUrl.remove(url)?.forEach { it.onLoadFailed(msg) }
                }
            }
        )
    }

    @SuppressLint("CheckResult")
    fun download(url: String, listener: DownloadListener?) {
        if (!url.startsWith("http") && !url.startsWith("https")) {
            return
        }

        // The created observable emits the okdownload task, and DownloadTargetMapper casts it and
        // passes it to DownloadTargetSetter, which moves the file into the cache. The returned
        // subscription is not kept.
        io.reactivex.internal.operators.observable.ObservableMap(io.reactivex.internal.operators.observable.ObservableCreate(AnimDownloadOnSubscribe(url)), DownloadTargetMapper(DownloadTargetSetter(url)))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                io.reactivex.internal.observers.LambdaObserver(
                    BeautyIdCallback {
                        // The path is recomputed from the URL rather than read from the task
                        // because DownloadTargetSetter has already moved the file to this
                        // location.
                        listener?.onDownloaded(AnimFiles.getCacheFile(url))
                    },
                    DownloadFailureAction(url, listener)::invoke,
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()
                )
            )
    }

    /**
     * Returns false when the file did not exist or could not be deleted. The re-download goes
     * through getCachedPath, which starts one only if no non-empty file remains.
     */
    fun deleteCached(url: String, autoDownload: Boolean): Boolean {
        val deleted = AnimFiles.getCacheFile(url).delete()
        if (autoDownload) {
            getCachedPath(url, true)
        }
        return deleted
    }

    /**
     * The directories are not recreated here; getAnimDir and getTempDir recreate them the next
     * time they are called.
     */
    override fun reset() {
        pendingUrls.clear()
        FileUtils.delete(AnimFiles.getAnimDir().absolutePath)
        FileUtils.delete(AnimFiles.getTempDir().absolutePath)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun onAppBackground() {
        AppLifecycleDefaults.onAppBackground(this)
    }

    /**
     * The live set is handed to PreloadAllRunnable on an io thread and is not copied; the method
     * returns early when nothing is pending.
     */
    override fun onAppForeground() {
        if (pendingUrls.isEmpty()) {
            return
        }
        io.reactivex.schedulers.Schedulers.io().scheduleDirect(PreloadAllRunnable(pendingUrls))
    }

    /**
     * Callbacks for download; they arrive on the main thread, and the listener passed in may be
     * null.
     */
    interface DownloadListener {

        fun onDownloaded(file: File)

        fun onDownloadFailed(msg: String)
    }

    /**
     * Callbacks for load; onLoaded may fire synchronously on a cache hit.
     */
    interface LoadListener {

        fun onLoaded(file: File)

        fun onLoadFailed(msg: String)
    }
}
