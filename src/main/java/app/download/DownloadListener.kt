package app.download

import app.base.AbstractErrorHandler
import app.downloader.DownloadRequest
import app.rx.GoodMessageSendAskLambda.DownloadEmitter
import qsbk.app.chat.common.rx.QbException
import java.io.File

/**
 * 只有在下载成功、失败或取消时通过callback回调给上游，下载中，暂停等状态都不会回调给上游
 */
class DownloadListener(val emitter: DownloadEmitter) : AbstractErrorHandler() {

    /**
     * Cancellation reaches the subscriber as an error, since only success, failure and cancel are
     * passed upstream.
     */
    override fun onCancel(task: DownloadRequest) {
        // Every terminal call is guarded so nothing is emitted after the subscriber has disposed.
        if (!emitter.isDisposed) {
            emitter.onError(QbException("cancel: $task"))
        }
    }

    override fun onCompleted(task: DownloadRequest) {
        if (!emitter.isDisposed) {
            // A completion without a file becomes an error, so onSuccess only ever carries a task
            // with downloadFile set.
            if (task.downloadFile != null) {
                emitter.onSuccess(task)
            } else {
                emitter.onError(QbException("completed,but downloadFile is null or giftunAvailable: $task"))
            }
        }
    }

    override fun onFailed(task: DownloadRequest, e: Exception) {
        e.printStackTrace()
        val url: String = task.url
        val file: File? = task.downloadFile
        if (!emitter.isDisposed) {
            emitter.onError(QbException("error: ${e.message} $url $file"))
        }
    }

}
