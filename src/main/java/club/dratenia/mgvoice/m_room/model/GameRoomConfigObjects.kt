/*
 * Maps JSON "game_topic_category" and "users" to nullable fields, so readers must null-check both.
 */
package club.dratenia.mgvoice.m_room.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

@Keep
data class GameRoomConfigObjects(
    @SerializedName("game_topic_category") var gameTopicCategory: GameTopicCategory?,
    @SerializedName("users") var users: List<User>?
)
