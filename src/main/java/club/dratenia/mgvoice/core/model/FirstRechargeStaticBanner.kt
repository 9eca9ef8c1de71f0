package club.dratenia.mgvoice.core.model

import androidx.annotation.Keep
import at.b_2

/**
 * Both fields default to null, so a banner may have no picture or no link.
 */
@Keep
class FirstRechargeStaticBanner(  @b_2("pic")  var pic: String? = null,
                                  @b_2("deeplink")  var deeplink: String? = null) {
}
