/*
 * Gson-mapped room PK matching session whose mutable status is tested against the companion
 * constants.
 */
package club.dratenia.mgvoice.m_room.room.minigame.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RoomPKSession(
    val id: String?,
    var status: Int,
    @SerializedName("match_timeout") val matchTimeOut: Int
) {

    fun isMatching() = status == IN_MATCH
    /**
     * An ended session still counts as matched, but isValid excludes END, so status 5 is matched
     * yet not valid.
     */
    fun isMatched() = status == MATCHED || status == END
    fun isNoMatch() = status == NO_MATCH
    fun isValid() = (status == IN_MATCH)||(status== MATCHED)

    companion object {
        const val IN_MATCH = 1
        const val MATCHED = 2
        const val NO_MATCH = 3
        const val CANCEL_MATCH = 4
        const val END = 5
    }
}
