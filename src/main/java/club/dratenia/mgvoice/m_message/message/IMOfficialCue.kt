package club.dratenia.mgvoice.m_message.message

import android.text.TextUtils
import androidx.annotation.Keep
import at.b_2

@Keep
open class IMOfficialCue(
    @b_2("title")
    var title: String,
    @b_2("content")
    var content: String,
    @b_2("btn")
    var deeplink: IMDeepLinkBean?,
    /**
     * 推送消息使用的上报ID
     * */
    @b_2("report_push_id")
    var reportPushId: String? = "",
) : IMData(
    106
) {

    /**
     * A report is needed only when reportPushId is non-null and non-empty. The "" default means no
     * report.
     */
    override fun isNeedReportPushMessage(): Boolean {
        return !TextUtils.isEmpty(reportPushId)
    }

    override fun reportPushId(): String? {
        return reportPushId
    }
}
