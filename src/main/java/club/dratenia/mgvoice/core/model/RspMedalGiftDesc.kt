/*
 * Holds one medal gift entry from Gson, where need_num fills num and next_level fills level, and
 * every field defaults to zero or empty.
 */
package club.dratenia.mgvoice.core.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RspMedalGiftDesc(
        @SerializedName("need_num")
        var num: Int = 0,
        var name: String = "",
        @SerializedName("next_level")
        var level: String = "",
        var icon: String = "",
        var id: Int = 0,
        var done: Int = 0
)
