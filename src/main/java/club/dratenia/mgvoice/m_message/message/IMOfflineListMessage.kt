/*
 * Wraps a batch of offline messages, read from "data", under message type -1.
 */
package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class IMOfflineListMessage(
    @SerializedName("data")
    val messagesData: IMOfflineMessages
) : IMBaseMessage(
    type = -1
)
