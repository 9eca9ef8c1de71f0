/*
 * Gson model for a pay banner, whose fields keep their defaults when the JSON omits them.
 */
package club.dratenia.mgvoice.core.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class PayStaticBanner {
    @SerializedName("activity_type")
    var activityType: Int = 0
    @SerializedName("pic_url")
    var pic: String = ""
    @SerializedName("deeplink")
    var deeplink: String = ""
}
