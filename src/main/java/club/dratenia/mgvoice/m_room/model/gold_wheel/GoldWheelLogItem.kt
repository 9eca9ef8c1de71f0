/*
 * One draw record: its draw_at time, draw count and prizes, each defaulting to null when absent.
 */
package club.dratenia.mgvoice.m_room.model.gold_wheel

import com.google.gson.annotations.SerializedName

data class GoldWheelLogItem(
    @SerializedName("draw_at") val drawAt: Long ?= null,
    @SerializedName("draw_count") val drawCount: Int ?= null,
    val prizes: List<GoldWheelReward> ?= null
)
