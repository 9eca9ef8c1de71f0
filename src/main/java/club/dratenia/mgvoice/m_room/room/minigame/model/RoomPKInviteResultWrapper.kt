/*
 * Gson target for a response whose "invitation" object becomes a RoomPKInviteResult, left null
 * when absent.
 */
package club.dratenia.mgvoice.m_room.room.minigame.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RoomPKInviteResultWrapper(
    @field:SerializedName("invitation")
    val result: RoomPKInviteResult?,
)
