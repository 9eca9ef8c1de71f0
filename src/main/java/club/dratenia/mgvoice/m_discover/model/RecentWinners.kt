/*
 * Records one winner's coin, creation time kept as a raw string, User and H5GameModel; every field
 * is nullable, so JSON may leave any out.
 */
package club.dratenia.mgvoice.m_discover.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.model.game.H5GameModel

@Keep
data class RecentWinners(
    val coin: Long?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("user_info")
    val userInfo: User?,
    @SerializedName("game_info")
    val gameInfo: H5GameModel?
)
