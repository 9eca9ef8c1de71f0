/*
 * Two nullable ranking lists, read from the JSON keys ranks_one and ranks_two.
 */
package club.dratenia.mgvoice.m_room.model.gold_wheel

import com.google.gson.annotations.SerializedName

data class GoldWheelLuckRanks(
    @SerializedName("ranks_one") val ranksOne: List<GoldWheelRankItem>?,
    @SerializedName("ranks_two") val ranksTwo: List<GoldWheelRankItem>?
)
