/*
 * Immutable record that ties a round id and game type to the User who started the round and a
 * Double bean balance.
 */
package club.dratenia.mgvoice.m_room.room.minigame.model

import androidx.annotation.Keep
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

@Keep
data class RoshamboPostResModel(
    val game_type: Int,
    val initiator_user: User,
    val round_id: String,
    val balance_bean: Double,
)
