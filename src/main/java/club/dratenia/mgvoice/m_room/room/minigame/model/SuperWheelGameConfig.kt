/*
 * Holds the game settings, the animals read from JSON key lines, and the server time from
 * server_ts.
 */
package club.dratenia.mgvoice.m_room.room.minigame.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SuperWheelGameConfig(
    val game: SuperWheelSingleGameConfig,
    @SerializedName("lines")
    val animals: List<SuperWheelAnimal>,
    @SerializedName("server_ts")
    val serverTs: Long, // 服务器时间
)
