package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field may be null, and only replaceText carries a SerializedName name.
 */
@Keep
data class LinkText(
    @SerializedName("replace_text")
    var replaceText: String?,
    var link: String?,
    var color: String?
)
