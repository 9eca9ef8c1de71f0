/*
 * Passes upload listener events to an RxJava emitter. A success emits one ImageInfo and an error
 * forwards the exception, and both are dropped once the emitter is disposed. Progress, finish and
 * queue events never reach the emitter, and nothing here completes it.
 */
package app.http

import club.dratenia.mgvoice.core.media.ImageInfo
import io.reactivex.ObservableEmitter
import upload.ImageKey
import upload.UploadListener

class ImageUploadCallback : UploadListener {
    private val callback: ObservableEmitter<ImageInfo>
    constructor(imageDownloadEmitter: ObservableEmitter<ImageInfo>) {
        callback = imageDownloadEmitter
    }


    override fun onProgress(imageKey: ImageKey, current: Long, total: Long) {}

    override fun onFinished(success: Boolean) {}

    override fun onError(imageKey: ImageKey, errorMsg: String, errorCode: Int, exception: Exception) {
        super.onError(imageKey, errorMsg, errorCode, exception)
        // The exception is forwarded as received, so errorMsg and errorCode do not reach
        // subscribers.
        if (!callback.isDisposed) {
            callback.onError(exception)
        }
    }

    override fun onSuccess(imageKey: ImageKey, result: String, fileName: String) {
        super.onSuccess(imageKey, result, fileName)
        // Each successful file emits its own ImageInfo, so several files mean several onNext calls
        // on the same emitter.
        if (!callback.isDisposed) {
            val imageInfo = ImageInfo()
            // The uploaded URL fills both URL fields. Width and height come from the
            // ImageKey.
            imageInfo.bigUrl = result
            imageInfo.url = result
            imageInfo.width = imageKey.imageWidth
            imageInfo.height = imageKey.imageHeight
            callback.onNext(imageInfo)
        }
    }

    override fun onFilesQueued(imagePaths: List<String>) {
        super.onFilesQueued(imagePaths)
    }
}
