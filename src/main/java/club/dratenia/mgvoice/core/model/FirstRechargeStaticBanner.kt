/*
 * Carries a banner's picture and deeplink strings, mapped by Gson from the "pic" and "deeplink"
 * JSON keys.
 */
package club.dratenia.mgvoice.core.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class FirstRechargeStaticBanner(  @SerializedName("pic")  var pic: String? = null,
                                  @SerializedName("deeplink")  var deeplink: String? = null) {
}
