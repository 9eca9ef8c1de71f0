/*
 * On subscription, starts one download of an expression archive and reports through a
 * DownloadTaskListener on the given emitter. The archive goes into a temp directory, under
 * external files when storage is mounted and otherwise under internal files. That directory is
 * checked to stay under its base before the task is enqueued. A zero id or a blank url fails the
 * stream at once.
 */
package app.expression

import android.net.Uri
import android.os.Environment
import app.common.context.AppContextHolder
import com.liulishuo.okdownload.DownloadTask
import qsbk.app.chat.common.rx.QbException
import java.io.File

class ExpressionDownloader(
    val expressionId: Long,
    val archiveUrl: String?,
    val downloadUrl: String?,
    val version: String
) : io.reactivex.ObservableOnSubscribe<DownloadTask> {

    override fun subscribe(emitter: io.reactivex.ObservableEmitter<DownloadTask>) {
        // a disposed emitter is skipped
        if (emitter.isDisposed()) return
        if (expressionId != 0L && !archiveUrl.isNullOrBlank() && !downloadUrl.isNullOrBlank()
        ) {
            val separator = ExpressionPaths.separator
            var base: File? = null
            var dir: File? = if ("mounted" == Environment.getExternalStorageState()) {
                base = AppContextHolder.context.getExternalFilesDir("temp")
                base?.let {
                    File(
                        it,
                        expressionId.toString() + separator + version
                    )
                }
            } else null
            // The fallback also covers mounted storage whose external dir is null. Its path joins
            // id and version without a separator: id 12 with version "3" gives temp/123.
            if (dir == null) {
                base = File(AppContextHolder.context.filesDir, "temp")
                dir = File(AppContextHolder.context.filesDir, "temp" + separator + expressionId + version)
            }
            requireInside(base, dir)

            // The file name is the decimal hashCode of archiveUrl, so the same url always maps to
            // the same file name.
            val downloadFile = File(dir, (archiveUrl?.hashCode() ?: 0).toString())
            val request = DownloadTask.Builder(downloadUrl ?: "", Uri.fromFile(downloadFile)).setPriority(7000).build()
            // The tag carries the id that DownloadTaskListener and the downstream filters read
            // back.
            request.tag = expressionId
            request.enqueue(DownloadTaskListener(emitter, expressionId))
        } else {
            emitter.onError(QbException("下载url不能为blank!"))
            if (ExpressionManager.resultRelay.hasObservers()) {
                ExpressionManager.resultRelay.accept(Pair<Long, Boolean>(expressionId, false))
            }
        }
    }

    /**
     * Compares canonical paths, so ".." segments are resolved before the prefix test. With base
     * /x/temp, the target /x/temp/12/3 passes, while /x/tempo is rejected because of the appended
     * separator.
     */
    private fun requireInside(base: File?, target: File) {
        val rootPath = (base ?: File("")).canonicalFile.path
        val targetPath = target.canonicalFile.path
        val prefix = if (rootPath.endsWith(File.separator)) rootPath else rootPath + File.separator
        if (!targetPath.startsWith(prefix)) {
            throw IllegalArgumentException("download dir outside of base: $target")
        }
    }
}
