package club.dratenia.mgvoice.m_room.model

import androidx.annotation.Keep
import at.b_2

/**
 * Both fields have defaults, allowing construction without arguments.
 */
@Keep
data class ReqJoinRedPacket(
    @b_2("bag_id") val bagId: Int = 0,
    @b_2("room_id") val roomId: String = "",
)
