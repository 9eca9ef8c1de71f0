package club.dratenia.mgvoice.m_room.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 快速组队引导操作配置
 */
@Keep
data class RoomGuideConfig(
    @SerializedName("guide_action")
    var guideAction: String,

    @SerializedName("time_delay")
    var timeDelay: Int?,
)
