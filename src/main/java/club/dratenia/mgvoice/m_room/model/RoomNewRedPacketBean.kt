/*
 * Gson-mapped room lucky-bag event with bag id, coin amount, bag details, message, room id and
 * user. Unannotated fields use their property names as JSON keys, and isTopBanner is a mutable
 * flag.
 */
package club.dratenia.mgvoice.m_room.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.model.RedPacketInfo

@Keep
data class RoomNewRedPacketBean(
    @SerializedName("bag_id")
    val bagId: Int = 0,
    val coin: Int = 0,
    @SerializedName("lucky_bag_info")
    val redPacketInfo: RedPacketInfo? = null,
    val message: String = "",
    @SerializedName("room_id")
    val roomId: String = "",
    val user: User? = null,
    var isTopBanner: Boolean = false
)
