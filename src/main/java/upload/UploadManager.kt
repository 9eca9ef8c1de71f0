package upload

import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * Uploads files as zip archives (ZipUploadTask: logs, heap dumps) one after the other, and reports
 * each result and the end of the queue to the listener.
 */
class UploadManager {
    var listener: UploadListener? = null

    private val executor = Executors.newSingleThreadExecutor(UploadThreadFactory())
    private val taskCount = AtomicInteger(0)

    /**
     * Queues the file; extra must hold "uploadFrom", the scene the file is signed for. Returns
     * false (after reporting the error) for a missing file or scene.
     */
    fun enqueueFile(filePath: String?, extra: Map<String, Any?>?): Boolean {
        val path = filePath.orEmpty()
        val scene = extra?.get("uploadFrom")?.toString()
        if (path.isEmpty() || !File(path).exists() || scene.isNullOrEmpty()) {
            listener?.onError(ImageKey(path, 0, 0), "$path can't be uploaded", -1, IllegalArgumentException(path))
            listener?.onFinished(false)
            return false
        }
        taskCount.incrementAndGet()
        listener?.onFilesQueued(listOf(path))
        val task = ZipUploadTask(path, AtomicInteger(2), "zip", "file", "application/zip", scene, null)
        task.callback = ZipUploadFailureHandler(this, listener, path)
        submitTask(task)
        return true
    }

    fun submitTask(task: ZipUploadTask) {
        executor.execute(task)
    }

    fun reportError(listener: UploadListener?, filePath: String, message: String, exception: Exception, task: ZipUploadTask) {
        task.callback = null
        listener?.onError(ImageKey(filePath, 0, 0), message, -1, exception)
        if (taskCount.decrementAndGet() <= 0) {
            listener?.onFinished(false)
        }
    }

    fun reportSuccess(listener: UploadListener?, filePath: String, url: String, fileName: String, task: ZipUploadTask) {
        task.callback = null
        listener?.onSuccess(ImageKey(filePath, 0, 0), url, fileName)
        if (taskCount.decrementAndGet() <= 0) {
            listener?.onFinished(true)
        }
    }
}
