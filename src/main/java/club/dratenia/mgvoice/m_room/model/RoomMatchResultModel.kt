package club.dratenia.mgvoice.m_room.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.model.BaseRoomBean

/**
 * 房间随机匹配 result model
 */

@Keep
data class RoomMatchResultModel(
        @SerializedName("match_room")
        var matchRoom : BaseRoomBean?,
        @SerializedName("mike_user_total")
        var matcmikeUserTotalhRoom : Int?,
        @SerializedName("match_user")
        var users : User?
)
