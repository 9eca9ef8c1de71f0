/*
 * Wraps the SuperWheelHistory entries read from the "history" key.
 */
package club.dratenia.mgvoice.m_room.room.minigame.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SuperWheelHistories(
    @SerializedName("history")
    val list: List<SuperWheelHistory> = emptyList(), // 下注历史
)
