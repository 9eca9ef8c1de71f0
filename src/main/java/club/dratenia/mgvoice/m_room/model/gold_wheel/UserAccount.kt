/*
 * Gson-mapped, serializable record of a user's votes, luck points and luck gear; all fields are
 * nullable.
 */
package club.dratenia.mgvoice.m_room.model.gold_wheel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserAccount(
    val votes: Int?,
    @SerializedName("luck_point")
    val luckPoint: Int?,
    @SerializedName("luck_gear")
    var luckGear: Int?
    ) : Serializable
