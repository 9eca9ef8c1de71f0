package app.room

import com.android.billingclient.api.Purchase

/**
 * The server's payment sequence travels with a purchase as its obfuscated profile id (set when the
 * billing flow is built), which is how a purchase finds its order again.
 */
object PurchaseSeqHelper {
    @JvmStatic
    fun paymentSeq(purchase: Purchase): String? = purchase.accountIdentifiers?.obfuscatedProfileId
}
