/*
 * Describes one mini game by an integer type code, a local drawable cover, a remote pic and a
 * title, and is mapped by Gson and Serializable. The companion holds the type codes and shared
 * preset instances. updateLocalCover and updateLocalTitle overwrite cover and title from the code,
 * and needUpdateCover tells callers which codes get a local cover. Equality goes by type code, or
 * by url when both sides are H5GameModel.
 */
package club.dratenia.mgvoice.m_room.room.minigame.model

import club.dratenia.mgvoice.R.drawable as Drawables
import club.dratenia.mgvoice.R.string as Strings
import androidx.annotation.Keep
import java.io.Serializable
import app.common.resource.ResourceHelper as ResourceUtils
import com.google.gson.annotations.SerializedName

@Keep
open class MiniGameModel(@SerializedName("game_type") var gameType: Int = 0, var cover: Int? = 0,
                         @SerializedName(value = "pic") open var pic: String? = null,
                         @SerializedName("title") open var title: String? = "") :
        Serializable {

    companion object {

        const val GAME_DICE = 1

        const val GAME_FINGER_GUESS = 2

        const val GAME_LUCK_WHEEL = 3

        const val GAME_ROSHAMBO = 4

        const val GAME_GAME_SQUARE: Int = 5

        const val GAME_VEHICLE_CLUB = 6

        const val GAME_DAILY_TASK = 7

        const val GAME_STONE_BOX = 8

        const val GAME_LUCKY_DRAW = 9

        const val GAME_LUCKY_GIFT = 10

        const val GAME_COIN_LUCK_WHEEL = 11

        const val GAME_SUPER_WHEEL = 12

        const val GAME_H5 = 13

        /**
         * These are mutable shared instances: reassigning or editing one changes what every later
         * reader sees.
         */
        var MINI_GAME_DICE: MiniGameModel = MiniGameModel(GAME_DICE, Drawables.ic_mini_game_dice)

        var MINI_GAME_FINGER_GUESS: MiniGameModel = MiniGameModel(GAME_FINGER_GUESS, Drawables.ic_mini_game_finger_guess)

        /**
         * DailyTaskGame is its own class, so it fails the javaClass check in equals and never
         * equals a plain MiniGameModel built with GAME_DAILY_TASK.
         */
        object DailyTaskGame : MiniGameModel(GAME_DAILY_TASK, Drawables.ic_mini_game_dailytask)
    }

    /**
     * GAME_DAILY_TASK has a branch in updateLocalCover but is not listed here, so this returns
     * false for it.
     */
    fun needUpdateCover(): Boolean {
        return gameType == GAME_ROSHAMBO || gameType == GAME_GAME_SQUARE || gameType == GAME_VEHICLE_CLUB || gameType == GAME_STONE_BOX || gameType == GAME_LUCKY_DRAW
                || gameType == GAME_LUCKY_GIFT || gameType == GAME_SUPER_WHEEL
    }

    fun updateLocalCover() {
        cover = if (gameType == GAME_ROSHAMBO) {
            Drawables.ic_mini_game_roshambo
        } else if (gameType == GAME_GAME_SQUARE) {
            Drawables.ic_mini_game_square
        } else if (gameType == GAME_VEHICLE_CLUB) {
            Drawables.ic_mini_game_vehicle_club
        } else if (gameType == GAME_STONE_BOX) {
            Drawables.ic_mini_game_stone_box
        } else if (gameType == GAME_LUCKY_DRAW) {
            Drawables.ic_mini_game_lucky_draw
        } else if (gameType == GAME_LUCKY_GIFT) {
            Drawables.ic_mini_game_lucky_gift
        } else if (gameType == GAME_DAILY_TASK) {
            Drawables.ic_mini_game_dailytask
        } else if (gameType == GAME_SUPER_WHEEL) {
            Drawables.ic_mini_game_super_wheel
        } else {
            // Any other code, for example GAME_DICE (1), gets 0, which replaces the cover passed
            // to the constructor.
            0
        }
    }

    fun updateLocalTitle() {
        title = when (gameType) {
            GAME_LUCK_WHEEL ->
                ResourceUtils.getString(Strings.game_square_type_luck_wheel)
            GAME_ROSHAMBO ->
                ResourceUtils.getString(Strings.game_square_type_roshambo)
            GAME_GAME_SQUARE ->
                ResourceUtils.getString(Strings.mini_game_title_game_square)
            GAME_VEHICLE_CLUB ->
                ResourceUtils.getString(Strings.mini_game_title_vehicle_club)
            GAME_DAILY_TASK ->
                ResourceUtils.getString(Strings.earn_bean)
            GAME_STONE_BOX ->
                ResourceUtils.getString(Strings.stone_box)
            GAME_LUCKY_DRAW ->
                ResourceUtils.getString(Strings.lucky_draw_title)
            GAME_LUCKY_GIFT ->
                ResourceUtils.getString(Strings.luck_gift)
            GAME_COIN_LUCK_WHEEL ->
                ResourceUtils.getString(Strings.game_square_type_luck_wheel)
            GAME_SUPER_WHEEL ->
                ResourceUtils.getString(Strings.game_square_type_super_wheel)
            // GAME_H5 keeps whatever title it already has. Codes without a branch, such as
            // GAME_DICE, are cleared to an empty string.
            GAME_H5 -> title
            else ->
                ""
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        // When both sides are H5GameModel, the match is by url alone, so two H5 entries with the
        // same gameType but different urls are unequal.
        if (other is H5GameModel && this is H5GameModel) {
            if (url != other.url) return false
        }else {
            other as MiniGameModel
            if (this.gameType != other.gameType) {
                return false
            }
        }
        return true
    }

    /**
     * Hashing by gameType alone gives equal plain models the same hash. All entries with one type
     * code share a hash, even unequal ones.
     */
    override fun hashCode(): Int {
        return gameType
    }

    fun isRoshamBoGame(): Boolean {
        return gameType == GAME_ROSHAMBO
    }

    fun isDailyTask(): Boolean {
        return gameType == GAME_DAILY_TASK
    }

}
