/*
 * Describes a first-recharge offer: the constructor passes price, count, coin and discount data up
 * to RechargeProduct, and the Gson-mapped properties below add the offer's pictures, giveaway SKUs
 * and coin totals.
 */
package club.dratenia.mgvoice.core.model.stat

import androidx.annotation.Keep
import app.billing2.ProductDetailsProduct
import app.billing2.SkuDetailsProduct
import club.dratenia.mgvoice.core.billing.DiscountBean
import club.dratenia.mgvoice.core.billing.RechargeProduct
import club.dratenia.mgvoice.core.model.DiscountRechargeSku
import com.android.billingclient.api.SkuDetails
import com.google.gson.annotations.SerializedName

@Keep
class FirstRechargeBean(price:String,
                        priceAmountMicros: Long,
                        count:Int,
                        appId:String,
                        rank:Int,
                        coin:String, details: SkuDetails?,
                        bean: DiscountBean?,
                        extra: String?) : RechargeProduct(price, priceAmountMicros, count, appId, rank, coin,
        platformProduct = details?.let { ProductDetailsProduct().apply { skuFallback = SkuDetailsProduct(it) } }, bean, extra,
        "", "", null, null, null) {

    @SerializedName("off_pic")
    var rechargeOffPic: String? = null

    var giveaway: List<out DiscountRechargeSku>? = null

    @SerializedName("title_pic")
    var titlePic: String? = null

    // With no @SerializedName, this and total_get_coin are read under their property names as
    // written.
    var total_equal_coin: String? = null

    var total_get_coin: String? = null

}
