/*
 * Runs one of two steps chosen by mode. In mode 0, payload is a version string, and a finished
 * DownloadTask becomes an Observable that unzips its file into the ExpressionPaths directory on
 * the io scheduler. In any other mode, payload is a callback that is handed the
 * CustomHttpException.
 */
package app.expression

import app.common.context.UnzipOnSubscribe
import club.dratenia.mgvoice.common.net.CustomHttpException
import com.liulishuo.okdownload.DownloadTask

class DownloadOrErrorFunction(
    val payload: Any,
    val mode: Int
) : (Any) -> Any {
    override fun invoke(p0: Any): Any {
        when (mode) {
            0 -> {
                val version = payload as String
                val it: DownloadTask = p0 as DownloadTask

                val downloadFile = it.file
                val expressionId = it.tag as? Long
                // A missing or non-Long tag falls back to id 0; in downloadExpression such tasks
                // are already dropped by DownloadTaskPredicate.
                val id = expressionId ?: 0L
                val dir = ExpressionPaths.getExpressionDir(id, version)
                val scheduler = io.reactivex.schedulers.Schedulers.io()
                val unzipSource = io.reactivex.internal.operators.observable.ObservableCreate(UnzipOnSubscribe(downloadFile!!.absolutePath, dir.absolutePath))
                    .subscribeOn(scheduler)
                return io.reactivex.internal.operators.observable.ObservableMap(unzipSource, ConstantLongMapper(ConstantLongFunction(id)))
            }

            else -> {
                val callback = payload as (CustomHttpException) -> Unit
                val it: CustomHttpException = p0 as CustomHttpException
                callback.invoke(it)
                return Unit
            }
        }
    }
}
