/*
 * Adapts a SkuDetails to PlatformProduct by reading each value straight from it, so unlike
 * ProductDetailsProduct it has no fallbacks.
 */
package app.billing2

import com.android.billingclient.api.SkuDetails
import java.math.BigDecimal
import java.math.RoundingMode

class SkuDetailsProduct(@JvmField val platfrom: SkuDetails) : PlatformProduct() {
    override fun getProductDetails(): Any? = platfrom

    /**
     * The saved form is the SkuDetails' own JSON.
     */
    override fun getOriginalJson(): String = platfrom.originalJson

    override fun getPrice(): String {
        return platfrom.price
    }

    override fun getFormattedPrice(): String {
        val micros = platfrom.priceAmountMicros
        // Converts micros to a two-decimal string rounded down, e.g. 2990000 gives 2.99.
        return BigDecimal(micros).divide(BigDecimal(1000000)).setScale(2, RoundingMode.FLOOR).toPlainString()
    }

    override fun getPriceAmountMicros(): Long {
        return platfrom.priceAmountMicros
    }

    override fun getPriceCurrencyCode(): String {
        return platfrom.priceCurrencyCode
    }

    override fun getSku(): String {
        return platfrom.sku
    }
}
