/*
 * Same bridge as the image upload callback, used here for voice uploads. Progress becomes a
 * truncated percentage written to the chat message on the main dispatcher, but only when the
 * interceptor's sender scope exists. Success emits the result string with the width and height
 * read from the image key, and failure emits IMPublishException with the error text.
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

class PublishVoiceUploadCallback(
    private val listener: SingleEmitter<UploadedImageInfo>,
    private val processor: MediaUploadInterceptor,
    private val message: IMChatMessage
) : UploadListener {

    override fun onFilesQueued(imagePaths: List<String>) {
        super.onFilesQueued(imagePaths)
    }

    override fun onProgress(imageKey: ImageKey, progress: Long, total: Long) {
        // For example, 150 of 600 gives 25.
        val p = (progress * 100f / total).toInt()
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
