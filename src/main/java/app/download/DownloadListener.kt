/*
 * Turns okdownload callbacks into an RxJava stream for one task: started does nothing, completion
 * emits the task and then completes, and cancel or error end the stream with a QbException. Each
 * terminal callback first checks isDisposed, so no event is sent after the subscriber has gone.
 */
package app.download

import app.base.AbstractErrorHandler
import com.liulishuo.okdownload.DownloadTask
import io.reactivex.ObservableEmitter
import qsbk.app.chat.common.rx.QbException
import java.io.File

/**
 * 只有在下载成功、失败或取消时通过callback回调给上游，下载中，暂停等状态都不会回调给上游
 */
class DownloadListener(val emitter: ObservableEmitter<DownloadTask>) : AbstractErrorHandler() {

    // A started download is not passed upstream.
    override fun started(task: DownloadTask) {
    }

    override fun canceled(task: DownloadTask) {
        if (!emitter.isDisposed) {
            emitter.onError(QbException("cancel: $task"))
        }
    }

    override fun completed(task: DownloadTask) {
        if (!emitter.isDisposed) {
            // A completed callback without a file is reported as an error, so subscribers only
            // receive a task whose file is set.
            if (task.file != null) {
                emitter.onNext(task)
                emitter.onComplete()
            } else {
                emitter.onError(QbException("completed,but downloadFile is null or giftunAvailable: $task"))
            }
        }
    }

    override fun error(task: DownloadTask, e: Exception) {
        e.printStackTrace()
        val url: String = task.url
        val file: File? = task.file
        if (!emitter.isDisposed) {
            emitter.onError(QbException("error: ${e.message} $url $file"))
        }
    }

}
