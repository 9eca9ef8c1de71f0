/*
 * A result keyed by "game_id"; animDuration is a var, so it can be assigned after the object is
 * built.
 */
package club.dratenia.mgvoice.m_room.room.minigame.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SuperWheelResult(
    @SerializedName("game_id")
    val gamId: String, // 游戏 ID
    val index: Int = 0, // 中奖索引
    var animDuration: Long = 0, // 动画执行时间
)
