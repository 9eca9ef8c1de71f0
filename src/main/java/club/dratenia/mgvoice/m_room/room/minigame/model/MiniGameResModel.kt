/*
 * One mini-game result; only gameType is renamed, reading the JSON key game_type, while the other
 * fields map by their own names.
 */
package club.dratenia.mgvoice.m_room.room.minigame.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

@Keep
data class MiniGameResModel(val res: String = "", val mike_num: Int = 0, val from_user: User? = null,@field:SerializedName("game_type") val gameType: Int = 0)
