/*
 * Gson-mapped result of paying for a mic, giving its id, new status and description text.
 */
package club.dratenia.mgvoice.m_room.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RoomMikePayResponse(
    @SerializedName("mic_id")
    val micId: Int = 0,
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("desc_text")
    val descText: String? = null

)
