/*
 * Open JSON-mapped base for room mini-game payloads, carrying the sender and a numeric game type
 * compared against the companion constants; subclasses such as the roshambo game add their own
 * fields.
 */
package club.dratenia.mgvoice.m_room.model.message.game

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

@Keep
open class RoomGame {
    companion object {
        /**游戏类型 1:骰子 2:猜拳 4:猜拳*/
        const val GAME_DICE = 1
        const val GAME_FINGER_GUESS = 2
        const val GAME_ROSHAMBO = 4

    }

    @SerializedName("from_user")
    var fromUser: User? = null
    /**
     * 游戏类型
     */
    @SerializedName("game_type")
    var gameType: Int = 0
    var res: Int? = 0
    /**
     * Stays -1 when the JSON has no mike_num.
     */
    @SerializedName("mike_num")
    var mikeNum = -1
    var isPlayed: Boolean = false

}
