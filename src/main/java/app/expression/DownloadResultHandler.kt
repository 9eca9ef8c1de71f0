package app.expression

import club.dratenia.mgvoice.common.net.CustomHttpException
import com.blankj.utilcode.util.ZipUtils
import java.io.File

// kind 0: captured is the expression url and the argument a finished download task;
// any other kind: captured is an error callback and the argument the request error.
class DownloadResultHandler(val captured: Any, val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val url = captured as String
                val task = p1 as com.liulishuo.okdownload.DownloadTask
                val file = task.file
                val id = task.filename
                // Any n that is not a Long, including null, counts as message id 0.
                val msgId = (task.tag as? Long) ?: 0L
                val expressionsDir = ExpressionPaths.getExpressionDir(msgId, url)
                // The subdirectory is named by the id's hash code; a null id falls back to "0", so
                // such downloads share one directory.
                val destDir = File(expressionsDir, (id?.hashCode() ?: 0).toString())
                ZipUtils.unzipFile(file, destDir)
                return io.reactivex.Observable.just(msgId)
            }

            else -> {
                val callback = captured as (CustomHttpException) -> Any?
                callback.invoke(p1 as CustomHttpException)
                return Unit
            }
        }
    }
}
