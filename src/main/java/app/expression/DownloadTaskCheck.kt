package app.expression

import download.DownloadRequest

/**
 * Same rule as DownloadTaskPredicate: a file plus a nonzero Long tag.
 */
class DownloadTaskCheck : (DownloadRequest) -> Boolean {
    override fun invoke(it: DownloadRequest): Boolean {
        val downloadFile = it.file()
        val expressionId = it.tag as? Long
        return downloadFile != null && expressionId != null && expressionId != 0L
    }
}
