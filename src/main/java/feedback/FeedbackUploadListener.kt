/*
 * Collects screenshot upload results for a FeedbackActivity and returns control to it when uploads
 * end. Each success stores the returned URL under the image's local file path in
 * uploadedImageUrls. onFinished then passes the description, contact and screenshotUrl captured at
 * construction to onUploadFinished, together with whether all uploads finished.
 */
package feedback

import club.dratenia.mgvoice.m_userhome.feedback.FeedbackActivity
import upload.ImageKey
import upload.UploadListener

class FeedbackUploadListener(
    private val activity: FeedbackActivity,
    val description: String,
    val contact: String,
    val screenshotUrl: String
) : UploadListener {
    override fun onSuccess(imageKey: ImageKey, imageUrl: String, imagePath: String) {
        super.onSuccess(imageKey, imageUrl, imagePath)
        activity.uploadedImageUrls.put(imageKey.localFilePath, imageUrl)
    }

    override fun onProgress(imageKey: ImageKey, successes: Long, total: Long) {
    }

    override fun onFinished(isAllFinished: Boolean) {
        activity.onUploadFinished(description, contact, screenshotUrl, isAllFinished)
    }

    override fun onError(imageKey: ImageKey, message: String, status: Int, ex: Exception) {
        super.onError(imageKey, message, status, ex)
    }
}
