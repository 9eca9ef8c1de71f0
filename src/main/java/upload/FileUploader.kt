/*
 * Validates local files and content uris and wraps each one in a FileUploadTask that runs on a
 * fixed-size thread pool. Tasks gather in pendingQueue until reset() submits them all and sets
 * isPaused. After that, findTask and removeFile work on activeQueue, and enqueueFile submits new
 * files at once. taskCount goes up once per queued file and down once per success, final failure
 * or removal. Whichever of these leaves it at zero triggers onFinished. UploadFailureHandler sends
 * each outcome back here, either resubmitting the task as urgent or reporting its final failure.
 */
package upload

import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.lifecycle.LifecycleOwner
import app.chat.view.isFilePath
import app.chat.view.openFileDescriptor2
import app.common.MapUtils
import app.common.context.AppContextHolder
import c6.ImageUtils
import club.dratenia.mgvoice.core.file_upload.upload.ArgumentException
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

class FileUploader : UploadHandler {

    companion object {
        /** Extension -> the content type a signed URL is asked for with. */
        val FILE_EXTENSIONS: HashMap<String, String> = hashMapOf(
            "jpg" to "image/jpeg", "jpeg" to "image/jpeg", "png" to "image/png",
            "gif" to "image/gif", "mp3" to "audio/mpeg"
        )
        /**
         * Built on first use by MimeTypeMapFactory. createTask uses `!!` on the lookup, so a
         * normalized extension with no entry here throws.
         */
        @Suppress("UNCHECKED_CAST")
        val MIME_TYPES: HashMap<String, String> by lazy { MimeTypeMapFactory().invoke() as HashMap<String, String> }

        /** A file:// uri as its path; other paths (and content uris) as they are. */
        fun resolvePath(filePath: String): String =
            if (filePath.startsWith("file://")) Uri.parse(filePath).path ?: filePath else filePath
    }

    /**
     * Tasks created before reset(). They stay here until reset() submits them in FIFO order.
     */
    private val pendingQueue: LinkedBlockingQueue<FileUploadTask> = LinkedBlockingQueue()
    /**
     * Tasks handed to the executor and not yet finished. A task leaves on success, on final
     * failure, on removal or in onDestroy.
     */
    private val activeQueue: LinkedBlockingDeque<FileUploadTask> = LinkedBlockingDeque()

    /**
     * Set by onDestroy and cleared by reset(). While it is set, submitTask drops every task,
     * retries included.
     */
    @Volatile
    private var isDestroyed = false

    /**
     * default retry count
     */
    private var maxRetries = 2
    /**
     * True unless flag bit 4 is set. When true, enqueueFile submits straight away instead of
     * parking the task in pendingQueue.
     */
    private val enableDualUpload: Boolean

    private val executor: ThreadPoolExecutor

    /**
     * Outstanding file count shared by the success, failure and removal paths. onFinished fires
     * when it drops to zero or below.
     */
    private val taskCount = AtomicInteger(0)

    /**
     * False until reset() runs. It decides which queue findTask searches and how enqueueFile and
     * removeFile handle a file.
     */
    @Volatile
    private var isPaused = false


    constructor(flags: Int) {
        // Flags 5 give 3 threads and enableDualUpload false. Flags 0 give 1 thread and
        // enableDualUpload true.
        val concurrency = when {
            flags and 1 != 0 -> 3
            else -> 1
        }
        enableDualUpload = flags and 4 == 0
        val factory = UploadThreadFactory()
        maxRetries = 2
        // Core and maximum size are equal, so at most concurrency tasks run at once and the rest
        // wait in the pool's unbounded queue.
        executor = ThreadPoolExecutor(concurrency, concurrency, 60L, TimeUnit.MILLISECONDS,
            LinkedBlockingQueue(), factory)
    }


    /**
     * Marks the uploader destroyed, cancels each active task's call and disposable, and drops its
     * callback. It then discards pending tasks, and shutdownNow interrupts running workers.
     */
    override fun onDestroy(lifecycleOwner: LifecycleOwner) {
        isDestroyed = true
        while (activeQueue.size > 0) {
            val task = activeQueue.poll()
            task.let {
                task.cancelled = true
                task.callback = null
                task.call?.cancel()
                task.disposable?.dispose()
            }
        }
        pendingQueue.clear()
        executor.shutdownNow()
    }

    /**
     * If any path fails validation, pendingQueue is cleared, including tasks from earlier calls.
     * In that case taskCount is not raised and onFilesQueued is not sent.
     */
    override fun createHandler(localFilePaths: List<String>, extra: HashMap<String, String>): UploadHandler {
        for (file in localFilePaths) {
            val task = createTask(file, extra, listener)
            if (task == null) {
                pendingQueue.clear()
                return this
            }
            pendingQueue.offer(task)
        }
        taskCount.addAndGet(localFilePaths.size)
        listener?.onFilesQueued(localFilePaths)
        return this
    }

    override fun matchesMime(filePath: String, from: String): Boolean {
        return enqueueFile(filePath, from, listener)
    }

    override fun isAllowed(filePath: String): Boolean {
        return removeFile(filePath)
    }

    /**
     * Returns early once already reset or when nothing is pending. Otherwise it submits every
     * pending task in order and sets isPaused, so a second call does nothing.
     */
    override fun reset() {
        if (isPaused || pendingQueue.size <= 0) return
        isDestroyed = false
        if (!isPaused) {
            while (pendingQueue.size != 0) {
                val task = pendingQueue.poll()!!
                submitTask(task, false)
            }
        }
        isPaused = true
    }


    internal fun submitTask(uploadTask: FileUploadTask, isUrgent: Boolean) {
        if (isDestroyed) return
        try {
            // Tracking happens before execution. If the pool is shut down, the rejection is
            // swallowed and the task is taken back out of activeQueue. Urgent tasks, which are
            // retries, go to the front.
            if (!activeQueue.contains(uploadTask)) {
                // A task already in activeQueue, as a retry is, keeps its place and is only
                // executed again. offerFirst therefore applies only to untracked tasks.
                if (isUrgent) {
                    activeQueue.offerFirst(uploadTask)
                } else {
                    activeQueue.offer(uploadTask)
                }
            }
            executor.execute(uploadTask)
        } catch (ignored: Exception) {
            activeQueue.remove(uploadTask)
        }
    }


    /**
     * A path already known to findTask is rejected with false. Before reset() with
     * enableDualUpload false, the file is counted and parked, and true is returned even if
     * validation fails. Otherwise the task is submitted at once and gets true only when validation
     * passes. A failed createTask calls notifyFailure, which undoes the earlier increment.
     */
    fun enqueueFile(filePath: String, from: String, callback: UploadListener?): Boolean {
        val resolvedPath = resolvePath(filePath)
        if (findTask(resolvedPath) == null) {
            val uploadInfo = hashMapOf("uploadFrom" to from)

            if (!isPaused && !enableDualUpload) {
                listener?.onFilesQueued(mutableListOf(filePath))
                taskCount.incrementAndGet()
                val task = createTask(filePath, uploadInfo, listener)
                if (task != null) {
                    pendingQueue.offer(task)
                }
                return true
            } else {
                taskCount.incrementAndGet()
                val task = createTask(filePath, uploadInfo, callback)
                if (task != null) {
                    callback?.onFilesQueued(mutableListOf(filePath))
                    submitTask(task, false)
                    return true
                }
            }
        }
        return false
    }

    /**
     * Before reset() a task only sits in pendingQueue. After reset() it is cancelled and dropped
     * from both queues. executor.remove only takes a task that has not started, so a running one
     * depends on the cancel calls.
     */
    private fun removeFile(filePath: String): Boolean {
        val resolvedPath = resolvePath(filePath)
        val task = findTask(resolvedPath)
        if (task != null) {
            taskCount.decrementAndGet()
            if (!isPaused) {
                pendingQueue.remove(task)
            } else {
                task.let {
                    task.cancelled = true
                    task.callback = null
                    task.call?.cancel()
                    task.disposable?.dispose()
                }
                executor.remove(task)
                activeQueue.remove(task)
            }
            return true
        }
        return false
    }

    /**
     * Checks existence and non-zero size, derives the extension, checks it against
     * FILE_EXTENSIONS, and requires "uploadFrom" in extra. Every rejection reports through
     * notifyFailure and returns null.
     */
    internal fun createTask(filePath: String, extra: HashMap<String, String>, listener: UploadListener?): FileUploadTask? {
        val path = Ref.ObjectRef<String>()
        path.element = filePath
        val file = if (isFilePath(filePath)) {
            File(resolvePath(filePath).also { path.element = it }).run {
                if (exists()) {
                    FileInputStream(this)
                } else {
                    val errorMsg = "${path.element} file is not exists"
                    notifyFailure(listener, path.element, errorMsg, ArgumentException(errorMsg))

                    return null
                }
            }
        } else {
            openFileDescriptor2(path.element)?.run {
                ParcelFileDescriptor.AutoCloseInputStream(this)
            } ?: run {
                val errorMsg = "${path.element} file is not exists"
                notifyFailure(listener, path.element, errorMsg, ArgumentException(errorMsg))

                return null
            }

        }

        // The stream is opened only for this check and is closed on both paths. A zero-byte file
        // is rejected.
        if (file.available() == 0) {
            val errorMsg = "${path.element} file is null"
            notifyFailure(listener, path.element, errorMsg, ArgumentException(errorMsg))
            file.close()
            return null
        }
        file.close()

        val isGif = ImageUtils.isGifImage(AppContextHolder.context.contentResolver, Uri.parse(filePath))

        // A file path takes the text after its last dot, case kept, so "a.PNG" yields "PNG", which
        // is not a key. For a content uri it is "gif" only when both GIF checks pass, and "png"
        // otherwise.
        val extension = if (isFilePath(filePath)) {
            if (!filePath.contains(".")) {
                val error = "$filePath must contains '.'"
                notifyFailure(listener, filePath, error, ArgumentException(error))

                return null
            }
            filePath.split(".").last()
        } else {
            if (isGif) {
                if (ImageUtils.isGifMimeType(AppContextHolder.context.contentResolver, Uri.parse(filePath))) {
                    "gif"
                } else {
                    "png"
                }
            } else "png"
        }

        if (!extension.let { FILE_EXTENSIONS.containsKey(it) }) {
            val errorMsg = "${path.element} must end with '.jpg' 、'.jpeg' '.png' or '.gif' "
            notifyFailure(listener, path.element, errorMsg, ArgumentException(errorMsg))

            return null
        }
        // "jpeg" is folded into "jpg", so both map to "image/jpeg" and share one MIME_TYPES key.
        val fileType = if ("jpeg" == extension) {
            "jpg"
        } else extension
        val uploadTag = extra["uploadFrom"] ?: run {
            val error = "$extra must contains 'uploadFrom'"
            notifyFailure(listener, path.element, error, ArgumentException(error))

            return null
        }

        // The final flag is false for GIF content and for mp3.
        return FileUploadTask(
            path.element, AtomicInteger(maxRetries), fileType, FILE_EXTENSIONS[fileType]!!,
            MIME_TYPES[fileType]!!, uploadTag, UploadFailureHandler(this, listener, path),
            !isGif && fileType != "mp3"
        )
    }


    /**
     * Also used for rejections before a task exists, where task is null. An empty message is
     * reported as "network error".
     */
    internal fun notifyFailure(
        listener: UploadListener?,
        filePath: String,
        message: String,
        exception: Exception,
        task: FileUploadTask? = null,
        errorCode: Int = -1
    ) {
        activeQueue.remove(task)
        taskCount.decrementAndGet()
        if (message.isEmpty()) {
            listener?.onError(ImageKey(filePath, 0, 0), "network error", errorCode, exception)
        } else {
            listener?.onError(ImageKey(filePath, 0, 0), message, errorCode, exception)
        }
        // A success can be followed by a later failure, so onFinished reports only the outcome of
        // whichever task brings the count to zero.
        if (taskCount.get() <= 0) {
            listener?.onFinished(false)
        }

    }

    /**
     * Each success decrements taskCount once; onFinished(true) fires when the last task is done.
     */
    internal fun notifySuccess(
        listener: UploadListener?,
        filePath: String,
        url: String,
        fileName: String,
        width: Int,
        height: Int,
        task: FileUploadTask
    ) {
        activeQueue.remove(task)
        taskCount.decrementAndGet()
        listener?.onSuccess(ImageKey(filePath, width, height), url, fileName)
        if (taskCount.get() <= 0) {
            listener?.onFinished(true)
        }
    }

    internal fun findTask(filePath: String): FileUploadTask? {
        if (isPaused) {
            return activeQueue.firstOrNull {
                it?.filePath == filePath
            }
        } else {
            return pendingQueue.firstOrNull {
                it?.filePath == filePath
            }
        }
    }
}
