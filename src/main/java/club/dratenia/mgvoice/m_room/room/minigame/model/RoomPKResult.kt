/*
 * Gson-mapped result of a room PK round, with a status code, an award kept as text and the top
 * users.
 */
package club.dratenia.mgvoice.m_room.room.minigame.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

@Keep
data class RoomPKResult(
        @SerializedName("code")
        val resultCode: Int? = 0,
        @SerializedName("award_coin")
        val award: String?,
        @SerializedName("top_users")
        val topUsers: ArrayList<User>?
) {

    fun hasAward(): Boolean {
        // A null or non-numeric award counts as 0.0, so null or "abc" gives false and "0.5" gives
        // true.
        return (award?.toDoubleOrNull() ?: 0.0) > 0
    }

    /**
     * A null code is treated as 0, so only a nonzero code counts as a result.
     */
    fun hasResult() = (resultCode ?: 0) != 0

    companion object {
        const val WIN: Int = 1
        const val LOST: Int = 2
        const val DREW: Int = 3
    }
}
