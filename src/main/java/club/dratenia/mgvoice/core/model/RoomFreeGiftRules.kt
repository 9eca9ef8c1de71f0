/*
 * Carries a room's free gift rules. In Kotlin constructor calls, dailyReceive defaults to 2 and
 * the other fields to zero or empty.
 */
package club.dratenia.mgvoice.core.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class RoomFreeGiftRules(
    var status: Int?,
    @SerializedName("daily_receive") var dailyReceive: Int = 2,
    var second: Long = 0L,
    var coins: Long = 0L,
    var content: String = "",
) : Serializable
