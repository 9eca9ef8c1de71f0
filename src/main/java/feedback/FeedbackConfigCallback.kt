/*
 * Receives the feedback configuration response for a FeedbackActivity and fills the screen from
 * it: the contact and screenshot tip texts, and the reason list that typeAdapter shows. Both the
 * success path and the error path hide the activity's loading state.
 */
package feedback

import club.dratenia.mgvoice.m_login.BaseRequestCallback
import club.dratenia.mgvoice.m_userhome.feedback.FeedbackActivity
import club.dratenia.mgvoice.m_userhome.model.FeedbackConfigBean
import org.json.JSONObject

class FeedbackConfigCallback(private val activity: FeedbackActivity) : BaseRequestCallback<FeedbackConfigBean>(2) {

    override fun printError(throwable: Throwable, responseCode: Int, errorMessage: String, errorJSONObject: JSONObject?) {
        super.printError(throwable, responseCode, errorMessage, errorJSONObject)
        activity.showLoading(false)
    }

    override fun handleResult(response: FeedbackConfigBean?) {
        response as FeedbackConfigBean
        response.getContact_deeplink()

        val typeItems = activity.typeItems
        activity.binding?.tvFeedbackContactTips?.text  = response.getContact()
        activity.binding?.tvScreenShotTips?.text  = response.getScreenshotTips()

        // Clearing first makes a repeated response replace the earlier reasons instead of
        // appending to them.
        typeItems.clear()
        val reasons: List<String> = response.getReasons()
        // Each reason takes its index as reasonId, and only the index equal to the default reason
        // is selected. For example, with default 1 and three reasons, only the second starts
        // selected.
        for (i in reasons.indices) {
            typeItems.add(FeedbackReason(i, reasons.get(i), response.getDefault_reason() == i))
        }
        activity.typeAdapter?.notifyDataSetChanged()
        activity.showLoading(false)
    }
}
