/*
 * Gson-mapped message payload pairing text content with a picture and a button deep link; @Keep
 * stops code shrinking from removing or renaming it.
 */
package club.dratenia.mgvoice.core.model.im

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.m_message.message.IMDeepLinkBean
import club.dratenia.mgvoice.m_message.message.IMImage

@Keep
open class OfficialTextLittleImage(
        @SerializedName("content")
        var content: String,
        @SerializedName("pic")
        var pic: IMImage,
        @SerializedName("btn")
        var deeplink: IMDeepLinkBean,//跳转链接
        @SerializedName("report_push_id")
        var reportPushId: String? = ""

)
