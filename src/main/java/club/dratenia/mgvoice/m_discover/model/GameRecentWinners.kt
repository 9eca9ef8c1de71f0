/*
 * Pairs a nullable RecentWinners list with a nullable nextOffset, read from the recent_winners and
 * next_offset keys.
 */
package club.dratenia.mgvoice.m_discover.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GameRecentWinners(
    @SerializedName("recent_winners")
    val recentWinners: MutableList<RecentWinners>?,
    @SerializedName("next_offset")
    val nextOffset: Long?
)
