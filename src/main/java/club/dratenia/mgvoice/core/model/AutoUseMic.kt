/*
 * Mic payload; Gson fills micNumber from the mike_num key, possibly null.
 */
package club.dratenia.mgvoice.core.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AutoUseMic(
    var tag: String?,
    @SerializedName(value = "mike_num")
    var micNumber: Int?
)
