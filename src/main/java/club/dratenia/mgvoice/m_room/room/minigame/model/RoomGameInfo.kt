/*
 * Holds the games a room supports and its lucky_wheel_switch value, which defaults to 2. The
 * lucky-draw free count lives inside the first LuckyDrawGameModel in gameList and is read and
 * changed only through that object.
 */
package club.dratenia.mgvoice.m_room.room.minigame.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import club.dratenia.mgvoice.core.model.game.MiniGameModel

@Keep
class RoomGameInfo(@field:SerializedName(value = "support_games") var gameList: List<MiniGameModel>?, @field:SerializedName(value = "lucky_wheel_switch") var type: Int = 2) {

    companion object {
        /**
         * True when both the coin and the bean wheel are offered: 2 (bean only) and 3 (coin only)
         * offer one of them.
         */
        @JvmStatic
        fun hasLuck(supportGameType: Int): Boolean = supportGameType != 2 && supportGameType != 3
    }

    /**
     * Returns -1 when the list is null or holds no LuckyDrawGameModel, which keeps it apart from a
     * real count of 0.
     */
    val luckyDrawFreeCount: Int
        get() {
            val luckyDrawGameModel = gameList?.find { it is LuckyDrawGameModel } as? LuckyDrawGameModel
            return luckyDrawGameModel?.freeCount() ?: -1
        }

    /**
     * Does nothing for a null or empty list, or when no LuckyDrawGameModel is present; only the
     * first match is updated.
     */
    fun updateLuckyDrawFreeCount(count: Int) {
        if (gameList.isNullOrEmpty()) return
        val luckyDrawGameModel = gameList?.find { it is LuckyDrawGameModel } as? LuckyDrawGameModel
        luckyDrawGameModel?.updateFreeCount(count)
    }
}
