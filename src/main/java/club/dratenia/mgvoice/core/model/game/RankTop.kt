/*
 * Holds one ranking entry that Gson fills from JSON, mapping snake_case keys onto fields. Every
 * field is nullable, so missing keys leave null.
 */
package club.dratenia.mgvoice.core.model.game

import androidx.annotation.Keep

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

import com.google.gson.annotations.SerializedName

/**
 * Keeps field names intact under shrinking, since rank and coin rely on their own names matching
 * the JSON keys.
 */
@Keep
data class RankTop(
    val rank: Int?,
    val coin: Long?,
    @SerializedName("game_id")
    val gameId: Long?,
    @SerializedName("game_icon")
    val gameIcon: String?,
    @SerializedName("user_info")
    val userInfo: User?
)
