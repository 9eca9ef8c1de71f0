/*
 * Heartbeat payload holding a room id, which Gson serializes as room_id.
 */
package club.dratenia.mgvoice.m_message.message.ovo

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class OvoHeartData(
    @SerializedName("room_id")
    val roomId: String
)
