package club.dratenia.mgvoice.core.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One item of the room tab's activity banner: its icon and the url it opens, or a gift pack /
 * return-user gift that opens a dialog instead. isShowRedDot marks it when no return gift decides.
 */
@Keep
class ActivityRoll {
    var icon: String? = null
    var url: String = ""
    @SerializedName("data_link")
    var dataLink: String? = null
    @SerializedName("is_show_red_dot")
    var isShowRedDot: Boolean = false
    @SerializedName("gift_pack")
    var giftPackInfo: GiftPackInfo? = null
    @SerializedName("return_gift_data")
    var returnGiftData: ReturnGiftData? = null
}
