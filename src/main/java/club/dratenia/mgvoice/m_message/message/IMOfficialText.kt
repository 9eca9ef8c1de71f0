package club.dratenia.mgvoice.m_message.message

import android.text.TextUtils
import androidx.annotation.Keep
import at.b_2

@Keep
open class IMOfficialText(
    @b_2("content")var content: String,
    @b_2("right_btn")var deepLinkRight: IMDeepLinkBean?,
    @b_2("left_btn")var deepLinkLeft: IMDeepLinkBean?,
    /**
     * 推送消息使用的上报ID
     * */
    @b_2("report_push_id")
    var reportPushId: String? = "",
) : IMData(100) {

    /**
     * Reports only for a non-null, non-empty reportPushId. The "" default disables reporting.
     */
    override fun isNeedReportPushMessage(): Boolean {
        return !TextUtils.isEmpty(reportPushId)
    }

    override fun reportPushId(): String? {
        return reportPushId
    }
}
