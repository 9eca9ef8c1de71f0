package club.dratenia.mgvoice.m_room.model

import androidx.annotation.Keep
import at.b_2
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.model.BaseRoomBean

/**
 * 房间随机匹配 result model
 */

@Keep
data class RoomMatchResultModel(
        @b_2("match_room")
        var matchRoom : BaseRoomBean?,
        @b_2("mike_user_total")
        var matcmikeUserTotalhRoom : Int?,
        @b_2("match_user")
        var users : User?
)
