package club.dratenia.mgvoice.m_room.model

import androidx.annotation.Keep
import at.b_2

/**
 * 快速组队引导操作配置
 */
@Keep
data class RoomGuideConfig(
    @b_2("guide_action")
    var guideAction: String,

    @b_2("time_delay")
    var timeDelay: Int?,
)
