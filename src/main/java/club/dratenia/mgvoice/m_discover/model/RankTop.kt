package club.dratenia.mgvoice.m_discover.model

import androidx.annotation.Keep

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

import yq.b_2

/**
 * All fields are nullable; code comparing rank values must handle a null rank.
 */
@Keep
data class RankTop(
        val rank: Int?,
        val coin: Long?,
        @b_2("game_id")
        val gameId: Long?,
        @b_2("game_icon")
        val gameIcon: String?,
        @b_2("user_info")
        val userInfo: User?
)
