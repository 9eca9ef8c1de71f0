/*
 * Turns a RechargeInfo into a product-details query for its SKU ids, then maps the query result
 * through SkuMatcher to filter and cache that info.
 */
package app.billing2

import app.billing2.PurchaseFlowLauncher
import club.dratenia.mgvoice.core.model.RechargeInfo
import app.billing2.SkuMatcher

class RechargeInfoLoader(private val callContext: Any, private val scene: Int, private val source: String) : Function1<RechargeInfo, Any> {

    override fun invoke(rechargeInfo: RechargeInfo): Any {
        val productDetailsObservable = PurchaseFlowLauncher.queryProductDetails(callContext, rechargeInfo.getSkuIdList())

        return productDetailsObservable.map(SkuMatcher(rechargeInfo, scene, source))
    }
}
