package club.dratenia.mgvoice.m_room.model.gold_wheel

import com.google.gson.annotations.SerializedName

/**
 * Two independent rank lists; either may be null without the other.
 */
data class AlleNixLuckRanks(
    @SerializedName("ranks_one") val ranksOne: List<AlleNixRankItem>?,
    @SerializedName("ranks_two") val ranksTwo: List<AlleNixRankItem>?
)
