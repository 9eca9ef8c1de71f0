/*
 * Carries a user's game level response: a list of level entries and a list of game events, plus
 * level, icon, rules, countdown and user, all read from snake_case JSON keys.
 */
package club.dratenia.mgvoice.m_discover.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

/**
 * Unlike the daily task response, this class is not Parcelable.
 */
@Keep
data class RspUserGameLevelInfo(
    @SerializedName("level_info_list") val levelInfoList: List<DiscoverGameLevelInfo>? = null,
    val level: Int = 0,
    @SerializedName("level_icon") val levelIcon: String = "",
    val rules: String = "",
    val countdown: Int = 0,
    @SerializedName("user_info") val user: User? = null,
    @SerializedName("game_events")val events: List<DiscoverGameEvent>? = null
)
