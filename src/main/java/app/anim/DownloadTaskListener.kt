package app.anim

import app.base.AbstractErrorHandler
import qsbk.app.chat.common.rx.QbException

class DownloadTaskListener(private val callback: io.reactivex.ObservableEmitter<ut.a_2>) : AbstractErrorHandler() {

    override fun onStart(task: ut.a_2) {
    }

    override fun onComplete(task: ut.a_2) {
        if (callback.isDisposed) {
            return
        }
        // A completed task with no file is reported as an error rather than emitted.
        if (task.h() != null) {
            callback.onNext(task)
        } else {
            callback.onError(QbException("completed,but downloadFile is null or giftunAvailable: $task"))
        }
        // Runs even when the callback is disposed, so a completed URL always leaves the retry set.
        AnimDownloadCache.pendingUrls.remove(task.url)
    }

    override fun onCancel(task: ut.a_2) {
        if (callback.isDisposed) {
            return
        }
        callback.onError(QbException("cancel: $task"))
    }

    override fun onError(task: ut.a_2, e: Exception) {
        val url = task.url
        // Recorded before the disposed check, so the failure is retried later even if no one is
        // listening.
        AnimDownloadCache.pendingUrls.add(url)
        val downloadFile = task.h()
        if (callback.isDisposed) {
            return
        }
        callback.onError(QbException("error: " + e.message + " " + url + " " + downloadFile))
    }
}
