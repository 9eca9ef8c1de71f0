/*
 * Pairs a business type, which Gson reads from biz_type, with a status code.
 */
package club.dratenia.mgvoice.core.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RspRedDotStatus(
    @SerializedName("biz_type")
    var bizType: Int = 0,
    var status: Int = 0
)
