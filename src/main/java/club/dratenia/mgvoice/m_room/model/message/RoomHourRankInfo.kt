/*
 * Gson-mapped hourly rank entry: the room under JSON key "room", with rank and coin kept as
 * strings.
 */
package club.dratenia.mgvoice.m_room.model.message

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import club.dratenia.mgvoice.core.model.BaseRoomBean

@Keep
data class RoomHourRankInfo(
    @SerializedName(value = "room")
    val roomInfo: BaseRoomBean,
    val rank: String,
    val coin: String
)
