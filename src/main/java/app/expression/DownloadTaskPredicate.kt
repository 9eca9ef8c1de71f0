/*
 * Runs the same test as DownloadTaskCheck: keeps a task only when it has a file and a nonzero Long
 * tag.
 */
package app.expression

import com.liulishuo.okdownload.DownloadTask

class DownloadTaskPredicate : (DownloadTask) -> Boolean {
    override fun invoke(it: DownloadTask): Boolean {
        val downloadFile = it.file
        val expressionId = it.tag as? Long
        return downloadFile != null && expressionId != null && expressionId != 0L
    }
}
