/*
 * Holds the title, text, image and optional button of a badge-award notice, and exposes the
 * button's label and link.
 */
package club.dratenia.mgvoice.core.model.message

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * 徽章获取通知data
 */
@Keep
data class IMAwardedUserBadgeData(
        val title: String = "",
        val content: String = "",
        val pic: String = "",
        @SerializedName("btn")
        var deeplink: IMDeepLinkBean? = null
) {

    /**
     * Both return an empty string when no button was sent, so callers never get null.
     */
    fun getBtnDesc() = deeplink?.getBtnDesc().orEmpty()
    fun deepLinkUrl() = deeplink?.getDeepLink().orEmpty()
}
