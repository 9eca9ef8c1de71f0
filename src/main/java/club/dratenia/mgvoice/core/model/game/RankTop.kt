package club.dratenia.mgvoice.core.model.game

import androidx.annotation.Keep

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

import vq.b_2

/**
 * Kept from code shrinking or renaming; callers must handle every field being null.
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
