/*
 * Room and host ids for order stats, each "-1" when not given.
 */
package club.dratenia.mgvoice.core.billing

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class OrderStat(
    @SerializedName("roomId")
    var roomId: String? = "-1",
    @SerializedName("hostId")
    var hostId: String? = "-1",
)
