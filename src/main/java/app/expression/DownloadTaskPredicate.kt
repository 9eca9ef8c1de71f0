package app.expression

import download.DownloadRequest

/**
 * Accepts only tasks that have a file and a nonzero Long tag.
 */
class DownloadTaskPredicate : (DownloadRequest) -> Boolean {
    override fun invoke(it: DownloadRequest): Boolean {
        val downloadFile = it.file()
        val expressionId = it.tag as? Long
        return downloadFile != null && expressionId != null && expressionId != 0L
    }
}
