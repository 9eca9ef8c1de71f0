/*
 * Gson model for a badge notice; btnDesc and deeplinkUrl read from the nested btn object and give
 * empty strings when it is null.
 */
package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IMAwardedUserBadgeData(
    val title: String = "",
    val content: String = "",
    val pic: String = "",
    @SerializedName("btn") var deeplink: IMDeepLinkBean? = null
) {
    val btnDesc: String
        get() = deeplink?.btnDesc ?: ""

    val deeplinkUrl: String
        get() = deeplink?.deepLink ?: ""
}
