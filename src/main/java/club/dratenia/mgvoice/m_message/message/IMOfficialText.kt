/*
 * Official text payload of data type 100. It holds content and optional deeplink buttons mapped
 * from "right_btn" and "left_btn".
 */
package club.dratenia.mgvoice.m_message.message

import android.text.TextUtils
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
open class IMOfficialText(
    @SerializedName("content")var content: String,
    @SerializedName("right_btn")var deepLinkRight: IMDeepLinkBean?,
    @SerializedName("left_btn")var deepLinkLeft: IMDeepLinkBean?,
    /**
     * 推送消息使用的上报ID
     * */
    @SerializedName("report_push_id")
    var reportPushId: String? = "",
) : IMData(100) {

    /**
     * Reporting is needed only when reportPushId is neither null nor empty. reportPushId() hands
     * back the same field.
     */
    override fun isNeedReportPushMessage(): Boolean {
        return !TextUtils.isEmpty(reportPushId)
    }

    override fun reportPushId(): String? {
        return reportPushId
    }
}
