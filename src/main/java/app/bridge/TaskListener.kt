package app.bridge

import app.base.AbstractErrorHandler

import download.DownloadRequest

class TaskListener: AbstractErrorHandler(){

    override fun onQueued(task: DownloadRequest) {

    }

    /**
     * A request is started when its success is reported. Queue and cancel events do nothing.
     */
    override fun onSuccess(task: DownloadRequest) {
        task.start()
    }

    override fun onError(task: DownloadRequest, e: Exception) {
        e.printStackTrace()
    }

    override fun onCancel(task: DownloadRequest) {

    }
}
