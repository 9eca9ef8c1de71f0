package app.billing2

/**
 * A store product as the recharge code reads it: Play's ProductDetails, or the older SkuDetails
 * that saved orders still hold.
 */
abstract class PlatformProduct {
    /**
     * The ProductDetails or SkuDetails behind this product, the type the billing flow is built from.
     */
    abstract fun getProductDetails(): Any?

    abstract fun getOriginalJson(): String

    /**
     * The store's display price, currency sign included.
     */
    abstract fun getPrice(): String

    /**
     * The bare amount with two decimals, e.g. "1.99".
     */
    abstract fun getFormattedPrice(): String

    abstract fun getPriceAmountMicros(): Long

    abstract fun getPriceCurrencyCode(): String

    abstract fun getSku(): String
}
