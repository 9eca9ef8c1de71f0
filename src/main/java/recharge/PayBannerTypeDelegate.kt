package recharge

import club.dratenia.mgvoice.core.model.PayStaticBanner
import com.chad.library.adapter.base.util.MultiTypeDelegate

internal class PayBannerTypeDelegate() : MultiTypeDelegate<Any?>() {
    /**
     * Entities must be PayStaticBanner. activityType 3 maps to item type 2, anything else to 1.
     */
    override fun getItemType(entity: Any?): Int {
        val staticBanner = entity as PayStaticBanner
        return when (staticBanner.activityType) {
            3 -> {
                return 2
            }
            else -> 1
        }
    }
}
