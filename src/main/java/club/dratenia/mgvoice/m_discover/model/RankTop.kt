/*
 * One entry of GameList's rank_top list, holding a rank, coin amount, game id and icon, and a
 * User, filled by Gson from snake_case keys.
 */
package club.dratenia.mgvoice.m_discover.model

import androidx.annotation.Keep

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a missing JSON key leaves that field null.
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
