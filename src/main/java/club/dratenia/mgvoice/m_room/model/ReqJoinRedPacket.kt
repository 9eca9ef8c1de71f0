/*
 * Gson request body that names the red packet bag and the room to join.
 */
package club.dratenia.mgvoice.m_room.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReqJoinRedPacket(
    @SerializedName("bag_id") val bagId: Int = 0,
    @SerializedName("room_id") val roomId: String = "",
)
