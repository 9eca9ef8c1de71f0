package club.dratenia.mgvoice.m_room.model

import androidx.annotation.Keep

import at.b_2

@Keep
data class GameTopicCategoryInfo(
    @b_2("topic_type") var topicType: Int,
    @b_2("title") var title: String?,
    @b_2("icon") var icon: String?,
    @b_2("bg_pic") var bgPic : String?,
    @b_2("game_type") var gameType: String?,
    @b_2("match_title") var matchTitle:String?,
    var isSelected: Boolean,
)
