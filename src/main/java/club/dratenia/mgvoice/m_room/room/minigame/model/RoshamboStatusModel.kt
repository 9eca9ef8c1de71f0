/*
 * Immutable round snapshot in which the initiator fee and winner amounts are whole-number Longs,
 * unlike the Double balance, and the status is a raw Int code.
 */
package club.dratenia.mgvoice.m_room.room.minigame.model

import androidx.annotation.Keep
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

@Keep
data class RoshamboStatusModel(
    val game_type: Int,
    val round_id: String,
    val status: Int,
    val initiator_user: User,
    val initiator_fee_bean: Long,
    val winner_bean: Long,
    val balance_bean: Double,
)
