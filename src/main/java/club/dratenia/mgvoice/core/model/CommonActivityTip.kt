package club.dratenia.mgvoice.core.model

import androidx.annotation.Keep
import at.b_2

@Keep
data class CommonActivityTip(@b_2("is_collect_award") var isCollectAward: Boolean?, var activity_tip: RoomActivityTip?, var room_support_info: RoomSupportInfo?)
