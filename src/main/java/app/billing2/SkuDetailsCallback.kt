/*
 * Feeds a product-details query result into an Rx emitter. On OK it builds a map from product id
 * to a ProductDetailsProduct that wraps the details, emits it once and completes. Any other
 * response code ends the stream with SkuQueryFailException instead. Nothing is emitted once the
 * emitter is disposed.
 */
package app.billing2

import app.common.resource.ResourceHelper
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.billing.exception.SkuQueryFailException
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsResult
import io.reactivex.ObservableEmitter

class SkuDetailsCallback(private val emitter: ObservableEmitter<Map<String, ProductDetailsProduct>>) {
    fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsResult: QueryProductDetailsResult) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                val platSkus: MutableMap<String, ProductDetailsProduct> = HashMap()
                // An empty list still emits an empty map. If a product id appears twice, the later
                // entry replaces the earlier one.
                for (skuDetails in skuDetailsResult.productDetailsList) {
                    val sku = skuDetails.productId
                    val platformProduct = ProductDetailsProduct()
                    platformProduct.productDetails = skuDetails
                    platSkus[sku] = platformProduct
                }
                if (!emitter.isDisposed) {
                    emitter.onNext(platSkus)
                    emitter.onComplete()
                }
            }
            else -> if (!emitter.isDisposed) {
                val defaultMessage = ResourceHelper.getString2(R.string.check_google_play_and_retry)
                var message = billingResult.debugMessage
                message =
                    if (message.isEmpty()) defaultMessage else message
                emitter.onError(SkuQueryFailException(message + " (billingCode=" + billingResult.responseCode + ")"))
            }
        }
    }
}
