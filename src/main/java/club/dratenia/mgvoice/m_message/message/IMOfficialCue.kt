/*
 * Official notice of data type 106 with a title, content and an optional deeplink button under
 * "btn". It can ask for push reporting.
 */
package club.dratenia.mgvoice.m_message.message

import android.text.TextUtils
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
open class IMOfficialCue(
    @SerializedName("title")
    var title: String,
    @SerializedName("content")
    var content: String,
    @SerializedName("btn")
    var deeplink: IMDeepLinkBean?,
    /**
     * 推送消息使用的上报ID
     * */
    @SerializedName("report_push_id")
    var reportPushId: String? = "",
) : IMData(
    106
) {

    /**
     * TextUtils treats null and "" as empty, so the default value turns reporting off. Only a real
     * report_push_id turns it on.
     */
    override fun isNeedReportPushMessage(): Boolean {
        return !TextUtils.isEmpty(reportPushId)
    }

    override fun reportPushId(): String? {
        return reportPushId
    }
}
