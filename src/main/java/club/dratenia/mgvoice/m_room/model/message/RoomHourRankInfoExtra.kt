/*
 * Gson-mapped hour-rank extra holding the "left_ts" long and an optional "cur_room" HourRankInfo,
 * which is null when absent.
 */
package club.dratenia.mgvoice.m_room.model.message

import androidx.annotation.Keep

import club.dratenia.mgvoice.m_room.model.HourRankInfo

import com.google.gson.annotations.SerializedName

@Keep
data class RoomHourRankInfoExtra(
    @SerializedName("left_ts")
    val leftTime: Long,
    @SerializedName("cur_room")
    val newRankInfo: HourRankInfo? = null
)
