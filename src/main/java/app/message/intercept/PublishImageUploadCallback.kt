package app.message.intercept

import club.dratenia.mgvoice.m_message.message.IMChatMessage
import club.dratenia.mgvoice.m_message.publish.IMPublishException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import upload.ImageKey
import upload.UploadListener
import upload.UploadedImageInfo

class PublishImageUploadCallback(
    private val listener: PublishCallback,
    private val processor: MediaUploadInterceptor,
    private val message: IMChatMessage
) : UploadListener {

    override fun onFilesQueued(imagePaths: List<String?>) {
        UploadListener.validateImagePaths(imagePaths)
    }

    override fun onProgress(imageKey: ImageKey, progress: Long, total: Long) {
        // Whole percent sent, e.g. 512 of 2048 gives 25. A zero total gives NaN or infinity, which
        // toInt turns into 0 or Int.MAX_VALUE.
        val p = (progress * 100f / total).toInt()
        // The update runs on the main dispatcher and is skipped when sender is null.
        processor.sender?.launch(Dispatchers.Main) {
            message.updateMediaProgress(progress = p)
        }
    }

    override fun onSuccess(imageKey: ImageKey, result: String, fileName: String) {
        UploadListener.reportSuccess(imageKey, result, fileName)
        val info = UploadedImageInfo(result, imageKey.imageWidth, imageKey.imageHeight)
        listener.onSuccess(info)
    }

    override fun onError(imageKey: ImageKey, errorMsg: String, code: Int, e: Exception?) {
        UploadListener.reportError(imageKey, errorMsg, e)
        listener.onFailure(IMPublishException(errorMsg))
    }

    override fun onFinished(isImagesEmpty: Boolean) {
    }

}
