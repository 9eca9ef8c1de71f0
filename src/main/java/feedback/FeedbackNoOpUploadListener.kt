/*
 * Implements UploadListener without acting on results. Success and error only defer to the
 * interface's default behaviour, and progress and finish are ignored, so a caller using it gets no
 * completion callback.
 */
package feedback

import upload.ImageKey
import upload.UploadListener

class FeedbackNoOpUploadListener() : UploadListener
{
    override fun onSuccess(imageKey: ImageKey, imageUrl: String, imagePath: String) {
        super.onSuccess(imageKey, imageUrl, imagePath)
    }

    override fun onProgress(imageKey: ImageKey, successes: Long, total: Long) {
    }

    override fun onFinished(isAllFinished: Boolean) {
    }

    override fun onError(imageKey: ImageKey, message: String, status: Int, ex: Exception) {
        super.onError(imageKey, message, status, ex)
    }
}
