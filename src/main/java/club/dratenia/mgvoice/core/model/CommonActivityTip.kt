/*
 * Groups the is_collect_award flag with the room activity tip and support info; all three may be
 * null.
 */
package club.dratenia.mgvoice.core.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CommonActivityTip(@SerializedName("is_collect_award") var isCollectAward: Boolean?, var activity_tip: RoomActivityTip?, var room_support_info: RoomSupportInfo?)
