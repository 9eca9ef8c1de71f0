/*
 * Describes one mini game entry keyed by gameType, with a drawable cover id, a pic string and a
 * title, read from JSON through Gson names. Equality and hashing go by gameType, except that two
 * H5GameModel instances compare by url. needUpdateCover decides whether a type gets a local
 * drawable, and updateLocalCover and updateLocalTitle fill cover and title from app resources by
 * gameType. The companion holds the numeric type codes and shared preset instances.
 */
package club.dratenia.mgvoice.core.model.game

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.R
import app.common.resource.ResourceHelper
import java.io.Serializable

@Keep
open class MiniGameModel(
    @SerializedName("game_type")
    var gameType: Int = 0,
    var cover: Int? = 0,
    @SerializedName("pic")
    open var pic: String? = null,
    @SerializedName("title")
    open var title: String? = "",
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The classes must match exactly, so a subclass instance such as MINI_GAME_DAILY_TASK
        // never equals a plain MiniGameModel of the same gameType.
        if (javaClass != other?.javaClass) return false
        if (this is H5GameModel && other is H5GameModel) {
            return url == other.url
        }

        return gameType == (other as MiniGameModel).gameType
    }

    override fun hashCode(): Int {
        return gameType
    }

    fun isDailyTask(): Boolean {
        return this.gameType == GAME_DAILY_TASK
    }

    fun isRoshamBoGame(): Boolean {
        return this.gameType == GAME_ROSHAMBO
    }

    /**
     * Returns true for types 4, 5, 6, 8, 9, 10 and 12; the literal 12 has the same value as
     * GAME_SUPER_WHEEL.
     */
    fun needUpdateCover(): Boolean {
        return when (gameType) {
            GAME_ROSHAMBO, GAME_GAME_SQUARE, GAME_VEHICLE_CLUB,
            GAME_STONE_BOX, GAME_LUCKY_DRAW, GAME_LUCKY_GIFT, 12-> true
            else -> false
        }
    }

    fun updateLocalCover() {
        // Types without a branch, for example GAME_DICE, GAME_LUCK_WHEEL and GAME_H5, reset cover
        // to 0.
        cover = when (gameType) {
            GAME_ROSHAMBO -> R.drawable.ic_mini_game_roshambo
            GAME_GAME_SQUARE -> R.drawable.ic_mini_game_square
            GAME_VEHICLE_CLUB -> R.drawable.ic_mini_game_vehicle_club
            GAME_DAILY_TASK -> R.drawable.ic_mini_game_dailytask
            GAME_STONE_BOX -> R.drawable.ic_mini_game_stone_box
            GAME_LUCKY_DRAW -> R.drawable.ic_mini_game_lucky_draw
            GAME_LUCKY_GIFT -> R.drawable.ic_mini_game_lucky_gift
            GAME_SUPER_WHEEL -> R.drawable.ic_mini_game_super_wheel
            else -> 0
        }
    }

    fun updateLocalTitle() {
        // Each call looks titles up again through ResourceHelper. GAME_LUCK_WHEEL and
        // GAME_COIN_LUCK_WHEEL share one string, GAME_H5 keeps its current title, and unlisted
        // types such as GAME_DICE get an empty string.
        title = when (gameType) {
            GAME_LUCK_WHEEL -> ResourceHelper.getString2(R.string.game_square_type_luck_wheel)
            GAME_ROSHAMBO -> ResourceHelper.getString2(R.string.game_square_type_roshambo)
            GAME_GAME_SQUARE -> ResourceHelper.getString2(R.string.mini_game_title_game_square)
            GAME_VEHICLE_CLUB -> ResourceHelper.getString2(R.string.mini_game_title_vehicle_club)
            GAME_DAILY_TASK -> ResourceHelper.getString2(R.string.earn_bean)
            GAME_STONE_BOX -> ResourceHelper.getString2(R.string.stone_box)
            GAME_LUCKY_DRAW -> ResourceHelper.getString2(R.string.lucky_draw_title)
            GAME_LUCKY_GIFT -> ResourceHelper.getString2(R.string.luck_gift)
            GAME_COIN_LUCK_WHEEL -> ResourceHelper.getString2(R.string.game_square_type_luck_wheel)
            GAME_SUPER_WHEEL -> ResourceHelper.getString2(R.string.game_square_type_super_wheel)
            GAME_H5 -> title
            else -> ""
        }
    }

    companion object {
        const val GAME_DICE = 1
        const val GAME_FINGER_GUESS = 2
        const val GAME_LUCK_WHEEL = 3
        const val GAME_ROSHAMBO = 4
        const val GAME_GAME_SQUARE = 5
        const val GAME_VEHICLE_CLUB = 6
        const val GAME_DAILY_TASK = 7
        const val GAME_STONE_BOX = 8
        const val GAME_LUCKY_DRAW = 9
        const val GAME_LUCKY_GIFT = 10
        const val GAME_COIN_LUCK_WHEEL = 11
        const val GAME_SUPER_WHEEL = 12
        const val GAME_H5 = 13

        /**
         * A shared mutable preset: any caller can change its fields, and the reference itself can
         * be reassigned.
         */
        var MINI_GAME_DICE = MiniGameModel(
            gameType = GAME_DICE,
            cover = R.drawable.ic_mini_game_dice
        )
        var MINI_GAME_FINGER_GUESS = MiniGameModel(
            gameType = GAME_FINGER_GUESS,
            cover = R.drawable.ic_mini_game_finger_guess
        )

        /**
         * A singleton subclass, so its class differs from any instance built directly with
         * gameType GAME_DAILY_TASK.
         */
        object MINI_GAME_DAILY_TASK : MiniGameModel(
            gameType = GAME_DAILY_TASK,
            cover = R.drawable.ic_mini_game_dailytask
        )
    }
}
