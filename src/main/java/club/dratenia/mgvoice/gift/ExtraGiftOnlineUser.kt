/*
 * Gson model holding every online user's id from all_uids.
 */
package club.dratenia.mgvoice.gift

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ExtraGiftOnlineUser @JvmOverloads constructor(
    @SerializedName("all_uids")
    val allUids: List<String>? = null
)
