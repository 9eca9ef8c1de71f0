/*
 * Adapts an upload listener to an RxJava SingleEmitter for an image in a chat message. Progress
 * callbacks become a whole percentage written to the message on the main dispatcher through the
 * interceptor's sender scope. Success emits the uploaded result string with the image key's width
 * and height, and an error emits an IMPublishException carrying the error text.
 */
package app.message.intercept

import club.dratenia.mgvoice.m_message.message.IMChatMessage
import club.dratenia.mgvoice.m_message.publish.IMPublishException
import io.reactivex.SingleEmitter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import upload.ImageKey
import upload.UploadListener
import upload.UploadedImageInfo

class PublishImageUploadCallback(
    private val listener: SingleEmitter<UploadedImageInfo>,
    private val processor: MediaUploadInterceptor,
    private val message: IMChatMessage
) : UploadListener {

    override fun onFilesQueued(imagePaths: List<String>) {
        super.onFilesQueued(imagePaths)
    }

    override fun onProgress(imageKey: ImageKey, progress: Long, total: Long) {
        // The percentage is truncated to a whole number: 37 of 200 gives 18.5, stored as 18.
        val p = (progress * 100f / total).toInt()
        // With no sender scope, the progress update is dropped.
        processor.sender?.launch(Dispatchers.Main) {
            message.updateMediaProgress(uploadProcess = p)
        }
    }

    override fun onSuccess(imageKey: ImageKey, result: String, fileName: String) {
        super.onSuccess(imageKey, result, fileName)
        val info = UploadedImageInfo(result, imageKey.imageWidth, imageKey.imageHeight)
        listener.onSuccess(info)
    }

    override fun onError(imageKey: ImageKey, errorMsg: String, code: Int, e: Exception) {
        super.onError(imageKey, errorMsg, code, e)
        listener.onError(IMPublishException(errorMsg))
    }

    override fun onFinished(isImagesEmpty: Boolean) {
    }

}
