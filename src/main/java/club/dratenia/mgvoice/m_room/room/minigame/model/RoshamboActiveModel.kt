/*
 * Parcelable, Gson-mapped roshambo round holding round and room ids, fee and winner bean amounts,
 * a creation time and an optional user, with every field defaulted.
 */
package club.dratenia.mgvoice.m_room.room.minigame.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class RoshamboActiveModel(
    @SerializedName("round_id") val roundId: String = "",
    @SerializedName("room_id") val room_id: String = "",
    @SerializedName("fee_bean") var feeBeans: Double = 0.0,
    @SerializedName("winner_bean") var winnerBean: Double = 0.0,
    @SerializedName("created_at") val created_at: Long = 0L,
    val user: User? = null
) : Parcelable
