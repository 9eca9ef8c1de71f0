/*
 * Describes one gift guide prompt in a room: its type, room id, the gift to suggest, toast text
 * and ids, and a free id. It is read from JSON using snake_case keys.
 */
package club.dratenia.mgvoice.core.model.ovo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OvoGiftGuide(
        /**
         * 1：回礼神器引导
         * 2：引导麦上用户送主播
         * 3：引导麦上主播送用户
         */
        var type: Int = 0,
        @SerializedName("room_id")
        var roomId: String = "",
        @SerializedName("gift_data")
        var gift: OvoGuideGiftData? = null,
        var toast: String? = "",
        @SerializedName("toast_id")
        var toastId: String? = null,
        @SerializedName("free_id")
        var freeId: Int = -1
) {
        /**
         * Any other type, including the default 0, maps to "unknown".
         */
        fun typeStr(): String {
                // Maps each type to a fixed label string. For example, type 2 gives
                // "anchorZenleVex".
                return when (type) {
                        1 -> "returnZenleVex"
                        2 -> "anchorZenleVex"
                        3 -> "userZenleVex"
                        else -> "unknown"
                }
        }
}
