/*
 * Attaches platform product details to first-recharge items by matching each item's appId against
 * a map.
 */
package app.chat.helper

import app.billing2.PlatformProduct
import club.dratenia.mgvoice.core.model.stat.FirstRechargeBean

class ProductPlatformApplier(private val products: List<FirstRechargeBean>) : Function1<Map<String, PlatformProduct>?, Unit> {

    override fun invoke(map: Map<String, PlatformProduct>?) {
        for (product in products) {
            // Items without a match keep their previous platformProduct; a null map throws here
            // unless the list is empty.
            val platform = map!![product.appId] ?: continue
            product.platformProduct = platform
        }
    }
}
