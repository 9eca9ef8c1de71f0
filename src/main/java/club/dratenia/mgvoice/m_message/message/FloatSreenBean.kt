/*
 * Gson model for a floating-screen notice. The JSON key "title" fills content, and reason and icon
 * default to empty strings.
 */
package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FloatSreenBean(
    @SerializedName("reason") var reason: String = "",
    @SerializedName("icon") var icon: String = "",
    @SerializedName("title") var content: String? = null,
    @SerializedName("deeplink") var deeplink: String? = null,
    @SerializedName("values") var values: List<String>? = null,
    @SerializedName("colors") var colors: List<String>? = null
)
