/*
 * Holds one diamond entry for a mic slot as parsed from JSON: a user, the amount as a number and
 * as text, an update time and a required rank.
 */
package club.dratenia.mgvoice.m_room.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

@Keep
data class RoomMicDiamondBean(
        val user: User? = null,
        val diamond: Double = 0.0,
        @SerializedName("diamond_str")
        var diamondStr: String = "0",
        @SerializedName("updated_at")
        var updateAt: Long = 0L,
        val rank: String
)
