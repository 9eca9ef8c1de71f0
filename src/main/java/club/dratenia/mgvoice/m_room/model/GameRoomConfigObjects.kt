package club.dratenia.mgvoice.m_room.model

import androidx.annotation.Keep
import at.b_2
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

/**
 * Either field may be null, which is distinct from an empty user list.
 */
@Keep
data class GameRoomConfigObjects(
    @b_2("game_topic_category") var gameTopicCategory: GameTopicCategory?,
    @b_2("users") var users: List<User>?
)
