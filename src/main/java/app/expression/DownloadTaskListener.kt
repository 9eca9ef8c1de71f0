/*
 * Turns one download task's callbacks into events on a single ObservableEmitter and into
 * (expressionId, success) pairs on ExpressionManager.resultRelay. A completed task with a file
 * goes to onNext and is reported true. A cancel, an error, or a completion without a file ends the
 * stream with a QbException and is reported false.
 */
package app.expression

import app.base.AbstractErrorHandler
import com.liulishuo.okdownload.DownloadTask
import qsbk.app.chat.common.rx.QbException

/**
 * Bridges download callbacks to the emitter. Reports to resultRelay only for tasks tagged with a
 * nonzero Long id, and only while emitter.isDisposed() is false.
 */
class DownloadTaskListener(
    val emitter: io.reactivex.ObservableEmitter<DownloadTask>,
    val expressionId: Long
) : AbstractErrorHandler() {
    override fun canceled(task: DownloadTask) {
        val tag = task.tag as? Long ?: 0L
        if (!emitter.isDisposed()) {
            val error: QbException = QbException("cancel: $task")
            emitter.onError(error)
            // The pair carries the constructor's expressionId; the task tag only decides whether a
            // report is sent at all.
            if (tag != 0L && ExpressionManager.resultRelay.hasObservers()) {
                ExpressionManager.resultRelay.accept(Pair<Long, Boolean>(expressionId, false))
            }
        }
    }

    override fun completed(task: DownloadTask) {
        val tag = task.tag as? Long ?: 0L
        // After the emitter is disposed, completion is ignored entirely, so no relay report is
        // sent either.
        if (!emitter.isDisposed()) {
            val downloadFile = task.file
            val id = expressionId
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

    override fun error(task: DownloadTask, e: Exception) {
        // The stack trace is printed even when the emitter is already disposed; the url and file
        // are added to the error message.
        e.printStackTrace()
        val url = task.url
        val file = task.file
        val tag = task.tag as? Long ?: 0L

        if (!emitter.isDisposed()) {
            val error: QbException = QbException("error: " + e.message + " " + url + " " + file)
            emitter.onError(error)
            if (tag != 0L && ExpressionManager.resultRelay.hasObservers()) {
                ExpressionManager.resultRelay.accept(Pair<Long, Boolean>(expressionId, false))
            }
        }
    }

    override fun started(task: DownloadTask) {
        task.file
    }
}
