/*
 * Serves a product's price, id and saved JSON from a ProductDetails. When productDetails is null
 * it reads skuFallback instead, and ends at empty strings or 0 when both are missing. Prices come
 * only from the one-time purchase offer.
 */
package app.billing2

import com.android.billingclient.api.ProductDetails
import org.json.JSONObject
import java.math.BigDecimal
import java.math.RoundingMode

class ProductDetailsProduct : PlatformProduct() {
    @JvmField
    var productDetails: ProductDetails? = null
    @JvmField
    var skuFallback: SkuDetailsProduct? = null

    override fun getProductDetails(): Any? = productDetails

    override fun getOriginalJson(): String {
        // Without productDetails, the fallback's own JSON is returned unchanged.
        val details = productDetails ?: return skuFallback?.getOriginalJson() ?: ""
        // ProductDetails keeps its JSON to itself, so the saved form is written in SkuDetails'
        // shape, the one PlatformSkuGsonAdapter reads back.
        return JSONObject()
            .put("productId", details.productId)
            .put("type", details.productType)
            .put("title", details.title)
            .put("price", getPrice())
            .put("price_amount_micros", getPriceAmountMicros())
            .put("price_currency_code", getPriceCurrencyCode())
            .toString()
    }

    override fun getPrice(): String {
        if (productDetails == null) {
            return skuFallback?.getPrice() ?: ""
        }
        // A productDetails without a one-time offer gives an empty price; unlike
        // getPriceAmountMicros, this does not consult skuFallback.
        return productDetails?.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
    }

    override fun getFormattedPrice(): String {
        if (productDetails == null) {
            return skuFallback?.getFormattedPrice() ?: ""
        }
        val micros = getPriceAmountMicros()
        // Converts micros to a two-decimal string rounded down, e.g. 1999999 gives 1.99 and 0
        // gives 0.00.
        return BigDecimal(micros).divide(BigDecimal(1000000)).setScale(2, RoundingMode.FLOOR).toPlainString()
    }

    override fun getPriceAmountMicros(): Long {
        // Falls to skuFallback's micros whenever the offer is missing, even when productDetails is
        // set.
        return productDetails?.oneTimePurchaseOfferDetails?.priceAmountMicros ?: skuFallback?.platfrom?.priceAmountMicros ?: 0L
    }

    override fun getPriceCurrencyCode(): String {
        return productDetails?.oneTimePurchaseOfferDetails?.priceCurrencyCode ?: skuFallback?.getPriceCurrencyCode() ?: ""
    }

    override fun getSku(): String {
        return productDetails?.productId ?: skuFallback?.getSku() ?: ""
    }
}
