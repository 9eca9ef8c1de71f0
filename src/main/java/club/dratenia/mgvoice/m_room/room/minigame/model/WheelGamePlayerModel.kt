/*
 * Describes one wheel player parsed by Gson. Identity is narrowed to the game id and user_id, so
 * list lookups such as the remove in WheelGameModel.calculateWinner match a player even when
 * color, probability or status differ.
 */
package club.dratenia.mgvoice.m_room.room.minigame.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

@Keep
data class WheelGamePlayerModel constructor(
    @SerializedName("lucky_wheel_game_id")
    val lucky_wheel_game_id: Int,

    @SerializedName("user_id")
    val user_id: String,

    @SerializedName("user")
    val user: User,

    @SerializedName("color")
    val color: String,

    @SerializedName("probability")
    val probability: Int,

    @SerializedName("is_kick")
    val is_kick: Int,

    @SerializedName("status")
    val status: Int
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }

        other as WheelGamePlayerModel

        if (lucky_wheel_game_id != other.lucky_wheel_game_id) return false
        if (user_id != other.user_id) return false

        return true
    }

    /**
     * Hashes only the two fields that equals compares, keeping them consistent; for example, game
     * id 7 with user_id "a" gives 31*7 + 97 = 314.
     */
    override fun hashCode(): Int {
        var result = lucky_wheel_game_id
        result = 31 * result + user_id.hashCode()

        return result
    }

    override fun toString(): String {
        return "WheelGamePlayerModel(lucky_wheel_game_id=$lucky_wheel_game_id, user_id='$user_id', user=$user, color='$color', probability=$probability, is_kick=$is_kick, status=$status)"
    }
}
