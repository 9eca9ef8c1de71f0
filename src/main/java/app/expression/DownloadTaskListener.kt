package app.expression

import app.base.AbstractErrorHandler
import download.DownloadRequest
import qsbk.app.chat.common.rx.QbException

/**
 * Bridges download callbacks to the emitter. Reports to resultRelay only for tasks tagged with a
 * nonzero Long id, and only while emitter.isDisposed() is false.
 */
class DownloadTaskListener(
    val emitter: io.reactivex.ObservableEmitter<DownloadRequest>,
    val expressionId: Long
) : AbstractErrorHandler() {
    override fun onCancel(task: DownloadRequest) {
        // A missing or non-Long tag becomes 0L, which suppresses the resultRelay report below.
        val tag = task.tag as? Long ?: 0L
        if (!emitter.isDisposed()) {
            val error: QbException = QbException("cancel: $task")
            emitter.onError(error)
            if (tag != 0L && ExpressionManager.resultRelay.hasObservers()) {
                ExpressionManager.resultRelay.accept(Pair<Long, Boolean>(expressionId, false))
            }
        }
    }

    override fun onSuccess(task: DownloadRequest) {
        val tag = task.tag as? Long ?: 0L
        if (!emitter.isDisposed()) {
            val downloadFile = task.file()
            val id = expressionId
            // A task that finishes without a file still counts as a failure and is reported as
            // false.
            if (downloadFile != null) {
                emitter.onNext(task)
                if (tag != 0L && ExpressionManager.resultRelay.hasObservers()) {
                    ExpressionManager.resultRelay.accept(Pair<Long, Boolean>(id, true))
                }
            } else {
                val error: QbException = QbException("completed,but downloadFile is null: $task")
                emitter.onError(error)
                if (tag != 0L && ExpressionManager.resultRelay.hasObservers()) {
                    ExpressionManager.resultRelay.accept(Pair<Long, Boolean>(id, false))
                }
            }
        }
    }

    override fun onError(task: DownloadRequest, e: Exception) {
        e.printStackTrace()
        val url = task.url
        val file = task.file()
        val tag = task.tag as? Long ?: 0L

        if (!emitter.isDisposed()) {
            val error: QbException = QbException("error: " + e.message + " " + url + " " + file)
            emitter.onError(error)
            if (tag != 0L && ExpressionManager.resultRelay.hasObservers()) {
                ExpressionManager.resultRelay.accept(Pair<Long, Boolean>(expressionId, false))
            }
        }
    }

    override fun onStart(task: DownloadRequest) {
        task.file()
    }
}
