package club.dratenia.mgvoice.m_discover.model

import androidx.annotation.Keep
import at.b_2
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

/**
 * Not Parcelable, unlike RspGameDailyTaskInfo; both lists default to null, so check before
 * iterating.
 */
@Keep
data class RspUserGameLevelInfo(
    @b_2("level_info_list") val levelInfoList: List<DiscoverGameLevelInfo>? = null,
    val level: Int = 0,
    @b_2("level_icon") val levelIcon: String = "",
    val rules: String = "",
    val countdown: Int = 0,
    @b_2("user_info") val user: User? = null,
    @b_2("game_events")val events: List<DiscoverGameEvent>? = null
)
