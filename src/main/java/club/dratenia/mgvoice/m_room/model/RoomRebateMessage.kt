/*
 * Chat message for a gift rebate. It builds a localized line that mentions the rebate's user, and
 * it reports show and click analytics events. Both events are keyed by the room id and by the
 * value RoomCache holds for that room.
 */
package club.dratenia.mgvoice.m_room.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_room.model.message.IChatProcess
import club.dratenia.mgvoice.m_room.model.message.RoomChatBaseMessage
import app.common.RoomCache
import app.common.resource.ResourceHelper
import kotlin.Pair
import android.text.BidiFormatter
import android.text.TextDirectionHeuristics

@Keep
class RoomRebateMessage : RoomChatBaseMessage(), IChatProcess {
    var roomId: String? = ""

    /**
     * Read from the JSON key c rather than from the property name.
     */
    @SerializedName("c")
    var rebateInfo: RebateInfo? = null
    override fun canShowOnScreen(): Boolean = super.canShowOnScreen()

    // Wraps the "@name" mention so it keeps its direction inside bidirectional text.
    fun getAtString(): String = BidiFormatter.getInstance().unicodeWrap(
        "@${rebateInfo?.user?.name}",
        TextDirectionHeuristics.FIRSTSTRONG_LTR
    )

    /**
     * Inserts the bidi-wrapped mention into the gift_rebate_give_you string resource.
     */
    fun getRebateText(): String = ResourceHelper.getString(
        R.string.gift_rebate_give_you,
        getAtString()
    )

    var isShownOnce = false

    /**
     * Sends the guide-show event; a null roomId is sent as an empty string, and a missing cache
     * entry gives an empty host id.
     */
    fun statShow() {
        SalamStatManager.getInstance().statEvent(
            "torririx_commonGuideShow",
            hashMapOf(
                Pair("torririx_operateType_var", "giftFeedback"),
                Pair("torririx_roomId_var", roomId ?: ""),
                Pair(
                    "torririx_hostId_var", RoomCache.getRoom(roomId ?: "") ?: ""
                )
            )
        )
    }

    /**
     * Sends the same parameters as statShow, but under the guide-click event name.
     */
    fun statClick() {
        SalamStatManager.getInstance().statEvent(
            "torririx_commonGuideClick",
            hashMapOf(
                Pair("torririx_operateType_var", "giftFeedback"),
                Pair("torririx_roomId_var", roomId ?: ""),
                Pair(
                    "torririx_hostId_var", RoomCache.getRoom(roomId ?: "") ?: ""
                )
            )
        )
    }
}
