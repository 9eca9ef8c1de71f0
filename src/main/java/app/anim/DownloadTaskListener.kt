/*
 * Turns okdownload task callbacks into events on an Rx emitter and keeps
 * AnimDownloadCache.pendingUrls in step. A completed task is emitted if it has a file and
 * otherwise becomes an error, while cancel and error become errors. Nothing is emitted once the
 * emitter is disposed.
 */
package app.anim

import app.base.AbstractErrorHandler
import qsbk.app.chat.common.rx.QbException

class DownloadTaskListener(private val callback: io.reactivex.ObservableEmitter<com.liulishuo.okdownload.DownloadTask>) : AbstractErrorHandler() {

    override fun started(task: com.liulishuo.okdownload.DownloadTask) {
    }

    override fun completed(task: com.liulishuo.okdownload.DownloadTask) {
        if (callback.isDisposed) {
            return
        }
        if (task.file != null) {
            callback.onNext(task)
        } else {
            callback.onError(QbException("completed,but downloadFile is null or giftunAvailable: $task"))
        }
        // This runs only when the emitter is not disposed, so a completion after disposal leaves
        // the URL pending.
        AnimDownloadCache.pendingUrls.remove(task.url)
    }

    override fun canceled(task: com.liulishuo.okdownload.DownloadTask) {
        if (callback.isDisposed) {
            return
        }
        callback.onError(QbException("cancel: $task"))
    }

    override fun error(task: com.liulishuo.okdownload.DownloadTask, e: Exception) {
        val url = task.url
        // The URL is recorded before the disposed check, so a failure is queued for the foreground
        // retry even when nobody is subscribed.
        AnimDownloadCache.pendingUrls.add(url)
        val downloadFile = task.file
        if (callback.isDisposed) {
            return
        }
        callback.onError(QbException("error: " + e.message + " " + url + " " + downloadFile))
    }
}
