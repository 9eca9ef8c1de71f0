package club.dratenia.mgvoice.m_room.model

import androidx.annotation.Keep

import at.b_2

/**
 * Both fields are nullable with no defaults, so either may be absent and readers must null-check.
 */
@Keep
data class GameTopicCategory(
    @b_2("list") var list: List<GameTopicCategoryInfo>?,
    @b_2("default_topic_type") var defaultTopicType: Int?
)
