/*
 * Gson model of one non-null reddot count that extends no IMData type.
 */
package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IMRedDot(
    @SerializedName("reddot")
    var redDot: Int
)
