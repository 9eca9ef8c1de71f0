/*
 * Chooses a recycler item type for each PayStaticBanner: activityType 3 gives type 2, and every
 * other activityType gives type 1.
 */
package recharge

import club.dratenia.mgvoice.core.model.PayStaticBanner
import com.chad.library.adapter.base.util.MultiTypeDelegate

internal class PayBannerTypeDelegate() : MultiTypeDelegate<PayStaticBanner>() {
    override fun getItemType(entity: PayStaticBanner): Int {
        val staticBanner = entity
        return when (staticBanner.activityType) {
            3 -> {
                return 2
            }
            else -> 1
        }
    }
}
