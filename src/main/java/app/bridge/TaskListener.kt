package app.bridge

import app.base.AbstractErrorHandler

import com.liulishuo.okdownload.DownloadTask

class TaskListener: AbstractErrorHandler(){

    override fun started(task: DownloadTask) {

    }

    /**
     * A request is started when its success is reported. Queue and cancel events do nothing.
     */
    override fun completed(task: DownloadTask) {
        task.start()
    }

    override fun error(task: DownloadTask, e: Exception) {
        e.printStackTrace()
    }

    override fun canceled(task: DownloadTask) {

    }
}
