package club.dratenia.mgvoice.m_message.message

import android.text.TextUtils
import androidx.annotation.Keep
import at.b_2

@Keep
open class IMOfficialTextLittleImage(
    @b_2("content")
    var content: String,
    @b_2("pic")
    var pic: IMImage,
    @b_2("btn")
    var deeplink: IMDeepLinkBean?,
    /**
     * 推送消息使用的上报ID
     * */
    @b_2("report_push_id")
    var reportPushId: String? = "",
) : IMData(
    101
) {

    /**
     * Reports only when reportPushId is non-null and non-empty. The "" default skips it.
     */
    override fun isNeedReportPushMessage(): Boolean {
        return !TextUtils.isEmpty(reportPushId)
    }

    override fun reportPushId(): String? {
        return reportPushId
    }
}
