/*
 * Passes a download task only if it has a file and a nonzero Long tag; a null or non-Long tag
 * fails the test.
 */
package app.expression

import com.liulishuo.okdownload.DownloadTask

class DownloadTaskCheck : (DownloadTask) -> Boolean {
    override fun invoke(it: DownloadTask): Boolean {
        val downloadFile = it.file
        val expressionId = it.tag as? Long
        return downloadFile != null && expressionId != null && expressionId != 0L
    }
}
