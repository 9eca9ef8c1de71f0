package club.dratenia.mgvoice.m_room.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Response to joining a lucky bag, holding the bag id and the status code.
 */
@Keep
data class RspJoinRedPacket(
        @SerializedName("bag_id")
        val bagId: Int = 0,
        val status: Int = 0
)
