/*
 * Gson model of one nullable flag for whether a gift can be sent to oneself.
 */
package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IMUpdateRoomGiftPanelIsCanSendSelfData(
    @SerializedName("is_can_send_gift_self")
    var isCanSendGiftSelf: Boolean?
)
