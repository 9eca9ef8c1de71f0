package feedback

import club.dratenia.mgvoice.m_userhome.feedback.FeedbackActivity

/** Hands an upload result to the feedback page on the main thread. */
class UploadFinishedRunnable(
    private val activity: FeedbackActivity,
    private val success: Boolean,
    private val currentType: String,
    private val feedbackDesc: String,
    private val contact: String,
) : Runnable {
    override fun run() {
        activity.onUploadFinished(currentType, feedbackDesc, contact, success)
    }
}
