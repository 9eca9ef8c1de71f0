package app.bridge

import app.base.AbstractErrorHandler

import com.liulishuo.okdownload.DownloadTask

class TaskListener: AbstractErrorHandler(){

    override fun started(task: DownloadTask) {

    }

    /**
     * The ad image is in its cache file once the download completes, so nothing is left to do.
     * Queue and cancel events do nothing either.
     */
    override fun completed(task: DownloadTask) {
    }

    override fun error(task: DownloadTask, e: Exception) {
        e.printStackTrace()
    }

    override fun canceled(task: DownloadTask) {

    }
}
