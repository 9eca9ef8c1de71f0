/*
 * Completes a purchase request once product details arrive. It looks up the chosen product by
 * appId in the returned map, attaches the platform product and starts the purchase flow. If the
 * product is absent, it reports failure to the listener with code 0 and the retry message.
 */
package app.billing2

import androidx.fragment.app.FragmentActivity
import app.common.context.AppContextHolder
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.billing.OrderStat
import club.dratenia.mgvoice.core.billing.RechargeProduct

class SkuPlatformBinder(
    private val scene: Int,
    private val activity: FragmentActivity,
    private val orderStat: OrderStat?,
    private val skuAppId: RechargeProduct,
    private val callback: PurchaseFlowLauncher.PayListener
) : Function1<Any, Unit> {
    override fun invoke(skuPlat: Any) {
        // Unchecked cast: the input must be a map keyed by product id.
        val product = (skuPlat as Map<String, PlatformProduct>)[skuAppId.appId]
        if (product != null) {
            skuAppId.platformProduct = product
            PurchaseFlowLauncher.startPurchase(
                scene,
                activity,
                orderStat,
                skuAppId,
                callback
            )
        } else {
            callback.onPayFailed(0, AppContextHolder.getAppContext().getString(R.string.check_google_play_and_retry))
        }
    }
}
