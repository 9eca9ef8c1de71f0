/*
 * Downloads a gift's animation resource once per gift id and version, suspending the caller until
 * the download succeeds or fails. download validates the bean, then returns at once if the cache
 * flag or the verified file on disk shows the resource is already present. Otherwise it registers
 * a CompletableDeferred in downloadingTasks under the key "giftId|version", so that concurrent
 * callers share one download. The first caller builds a temp path, publishes the loading bean to
 * the channel's LiveData and submits a DownloadRunnable to the shared DownloadExecutor. Later
 * callers await the shared deferred on ioScope.
 */
package gift.download

import android.net.Uri
import android.os.Environment
import app.common.context.AppContextHolder
import app.gift2.resolveChannel
import app.gift2.GiftCache
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.gift.configv2.internal.GiftException
import download.DownloadExecutor
import download.GiftDownloadTask as DownloadRunnable
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import java.io.File
import java.util.concurrent.ConcurrentHashMap

class GiftResDownloadHelper {
    companion object {
        /**
         * The IO dispatcher is capped at 8 parallel coroutines, and the SupervisorJob keeps one
         * failing waiter from cancelling the other waiters.
         */
        private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO.limitedParallelism(8))

        /**
         * Maps the "giftId|version" key to the deferred shared by every caller for that key; a
         * completed entry left in the map is replaced by the registration loop in download.
         */
        @JvmField
        val downloadingTasks = ConcurrentHashMap<String, CompletableDeferred<GiftResBean>>()

        // Store the bean for each download key
        @JvmField
        val pendingBeans = ConcurrentHashMap<String, GiftResBean>()

        /**
         * Main.immediate lets LiveData.value, which must be set on the main thread, be set without
         * a re-dispatch when the caller is already on main.
         */
        private val uiScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

        /**
         * Records the bean under its key only when a key is given, then posts it to the LiveData
         * of the resolved channel on the main thread.
         */
        fun publishBean(channel: String, bean: GiftResBean, continueSearch: String?) {
            if (continueSearch != null) {
                pendingBeans[continueSearch] = bean
            }
            val liveData = resolveChannel(channel).giftLiveData
            uiScope.launch {
                liveData.value = bean
            }
        }

        /**
         * 核心挂起式下载方法。
         * 这是一个挂起函数，会等待直到下载完成或失败，然后返回结果。
         *
         * @param bean 礼物资源信息。
         * @param channel 业务通道。
         * @return 返回更新后的bean，失败时抛出异常。
         */
        suspend fun download(bean: GiftResBean?, channel: String): GiftResBean =
            suspendCancellableCoroutine { cont ->
                val giftId = bean?.id ?: 0L

                // 0. 前置检查
                if (bean == null) {
                    // The exception carries the null bean; giftId was already computed as 0 above.
                    cont.resumeWithException(GiftException(bean, "giftResBean is invalid"))
                    return@suspendCancellableCoroutine
                }
                val fullUrl = GiftCache.getGiftUrl(bean.animResource)

                // Rejects id 0, a blank URL, or a URL with no host (a relative path such as
                // "a/b.mp4" parses with a null host), and marks the bean failed before resuming
                // with the error.
                if (giftId == 0L || fullUrl.isBlank() || Uri.parse(fullUrl).host.isNullOrEmpty()) {
                    bean.failed()
                    cont.resumeWithException(
                        GiftException(
                            bean,
                            "giftResBean格式不对，giftId=$giftId，fullUrl=$fullUrl，${bean.log()}"
                        )
                    )
                    return@suspendCancellableCoroutine
                }

                // 1. 检查本地是否已存在
                var isAvailable = GiftCache.isGiftAvailableForBean(bean)
                // When the cache flag is false, the disk is checked, which includes the md5 check
                // in isDownloaded; on a hit the cache entry is flagged so that later calls skip
                // the file check.
                if (!isAvailable) {//查询本地文件是否存在
                    isAvailable = GiftResFileUtils.isDownloaded(bean)
                    if (isAvailable) {
                        val id = bean.id
                        if (id > 0L) {
                            GiftCache.giftCache[id]?.isAvailable = true
                        }
                    }
                }
                // Already present: the caller resumes synchronously, with no download and no
                // LiveData publish.
                if (isAvailable) {
                    bean.success()
                    cont.resume(bean)
                    return@suspendCancellableCoroutine
                }

                // For example, id 12 and version "3" give "12|3"; a new version of the same gift
                // gets its own task.
                val continueSearch = "$giftId|${bean.version}"

                // 2. 检查是否已有相同任务在队列/执行中
                // 复用未完成的任务，否则原子地登记一个新任务
                var current = downloadingTasks[continueSearch]
                var isNewTask = false
                // putIfAbsent makes registration atomic: the thread whose put succeeds owns the
                // new task, a still-running existing task is joined, and a completed one is
                // removed only if it is that exact instance (two-argument remove) before the loop
                // retries.
                while (current == null || current.isCompleted) {
                    val newTask = CompletableDeferred<GiftResBean>()
                    val existing = downloadingTasks.putIfAbsent(continueSearch, newTask)
                    if (existing == null) {
                        // The bean is stored before the download starts, so joiners reading
                        // pendingBeans find it.
                        pendingBeans[continueSearch] = bean
                        current = newTask
                        isNewTask = true
                    } else if (existing.isCompleted) {
                        // 已完成的旧任务先移除，再重新登记
                        downloadingTasks.remove(continueSearch, existing)
                    } else {
                        current = existing
                    }
                }
                val job: CompletableDeferred<GiftResBean> = current

                // 3. 如果是新任务，则准备并提交到下载队列
                if (isNewTask) {
                    //任务完成后从队列中移除
                    job.invokeOnCompletion(CacheRemoveAction(continueSearch)::invoke)

                    val version = bean.version
                    val file = GiftResFileUtils.getAnimFileName(bean)
                    //下载到临时目录
                    val rootFile =
                        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                            // getExternalFilesDir can return null, so filesDir is the fallback;
                            // the root is chosen the same way as in
                            // GiftResFileUtils.getVersionDir, but this path sits under "temp"
                            // instead of "gift".
                            AppContextHolder.context.getExternalFilesDir(null)
                                ?: AppContextHolder.context.filesDir
                        } else {
                            AppContextHolder.context.filesDir
                        }
                    // For example, id 12 and version "3" give <root>/temp/12/3/<md5 of the URL> as
                    // the partial file.
                    val partDir = File(
                        rootFile,
                        "temp${GiftResFileUtils.fileSeparator}$giftId${GiftResFileUtils.fileSeparator}$version"
                    )

                    if (!partDir.exists()) {
                        partDir.mkdirs()
                    }
                    val partFile = File(partDir, file)

                    // 取消请求时的处理
                    cont.invokeOnCancellation(DownloadCancelAction(fullUrl, job)::invoke)

                    // Loading state and zero progress are set before publishing, so observers see
                    // the start of the download.
                    bean.loading()
                    bean.downloadProgress = 0

                    publishBean(channel, bean, continueSearch)

                    // 创建下载任务并提交
                    val downloadExecutor = DownloadExecutor.getInstance()
                    // The listener receives the continuation and the shared deferred together with
                    // the key and file details.
                    val downloadTask = GiftDownloadListener(
                        bean,
                        channel,
                        continueSearch,
                        cont,
                        file,
                        version,
                        job
                    )
                    // 同一地址已在下载队列中时不再重复提交
                    val alreadyQueued = synchronized(downloadExecutor) {
                        // The lock on the executor instance makes the URL check and the submission
                        // one step for every caller of this method; the match is by URL, not by
                        // key.
                        val queued = downloadExecutor.pendingTasks.any { (it as DownloadRunnable).downloadUrl == fullUrl }
                        if (!queued) {
                            val runnable = DownloadRunnable(partFile, giftId, fullUrl, downloadTask)
                            downloadExecutor.executor.execute(runnable)
                            downloadExecutor.pendingTasks.add(runnable)
                        }
                        queued
                    }
                    // If the URL is already in pendingTasks, this newly registered deferred is
                    // failed, so any joiners and this caller all get the same error.
                    if (alreadyQueued) {
                        bean.failed()
                        val error = GiftException(bean, "download already queued, fullUrl=$fullUrl，${bean.log()}")
                        job.completeExceptionally(error)
                        cont.resumeWithException(error)
                        return@suspendCancellableCoroutine
                    }
                } else {
                    // 如果任务已存在，则启动一个协程等待其完成
                    val pendingBean = pendingBeans[continueSearch]

                    // The joiner's waiter coroutine forwards the shared result or exception to
                    // this continuation, and cancelling the caller cancels the waiter.
                    ioScope.launch {
                        try {
                            // 等待已存在的任务完成
                            val result = job.await()
                            // 任务完成后，继续原始的协程
                            cont.resume(result)
                        } catch (e: Throwable) {
                            // Catches any Throwable, including the exception passed to
                            // completeExceptionally by the owning call.
                            cont.resumeWithException(e)
                        }
                    }.also { subJob ->
                        cont.invokeOnCancellation { subJob.cancel() }
                    }
                }
            }
    }
}
