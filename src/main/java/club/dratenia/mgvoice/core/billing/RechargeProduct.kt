/*
 * A server-mapped (Gson) recharge package that can be paired with a store-side PlatformProduct.
 * Price and currency reads use the platform data when it is attached and fall back to the server
 * fields or fixed defaults when it is not. getPurchaseParams flattens the package into the request
 * map for a purchase. Every field is nullable and mutable, so callers can fill or change them
 * after parsing.
 */
package club.dratenia.mgvoice.core.billing

import androidx.annotation.Keep
import app.billing2.PlatformProduct
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.core.model.AppContentHolder
import java.io.Serializable

@Keep
open class RechargeProduct(
    @SerializedName("price")
    var price: String?,
    @SerializedName("created_at")
    var createAt: Long? = 0L,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("app_rel_id")
    var appId: String?,
    var platform: Int? = 0,

    var coin: String? = "",
    var platformProduct: PlatformProduct? = null,
    @SerializedName("discount")
    var discountBean: DiscountBean? = null,
    @SerializedName("total_reward_coin")
    var totalReward: String? = null,
    @SerializedName("pic")
    var pic: String? = null,
    @SerializedName("corner_pic")
    var corner_pic: String? = null,

    var from: String? = "normal",

    @SerializedName("ignore_currency")
    var ignore_currency_list: List<String>? = null,

    @SerializedName("_order_stat")
    var orderStat: OrderStat? = null,

    @SerializedName("biz_type")
    var bizType: Int? = DEFAULT_BIZ_TYPE,

    @SerializedName("original_coin")
    var originalCoin: String? = null
) : Serializable {

    /**
     * Returns the discount's giveaway_type_title, or "" when there is no discount or no title;
     * hasDiscount tests the same field.
     */
    fun getCurDiscount(): String {
        val view = discountBean
        if (view != null) {
            return view.giveaway_type_title ?: ""
        }
        return ""
    }

    /**
     * The platform's formatted price wins; the server price is used only when no platform product
     * is attached, and "" when that is null too.
     */
    fun getPriceAmount(): String {
        val view = platformProduct
        return if (view != null) {
            view.getFormattedPrice()
        } else {
            price ?: ""
        }
    }

    /**
     * Null, not zero, means that no platform product is attached.
     */
    fun getPriceAmountMicro(): Long? {
        val view = platformProduct
        return if (view != null) {
            view.getPriceAmountMicros()
        } else {
            null
        }
    }

    /**
     * Without a platform product the code is "USD", whatever the server price was quoted in.
     */
    fun getPriceCurrencyCode(): String {
        val view = platformProduct
        return if (view !=null) {
            view.getPriceCurrencyCode()
        } else {
            "USD"
        }
    }

    /**
     * Null fields become "" (or 1 for biz_type), so every value put here is non-null;
     * discountLogId defaults to 0.
     */
    fun getPurchaseParams(discountLogId: Int = 0): Map<String,Any> {
        return  HashMap<String,Any>().also { params ->
            params["recharge_id"] = id ?: ""
            params["recharge_price"] = price ?: ""
            params["third_price"] = "${platformProduct?.getFormattedPrice()}"
            params["recharge_coin"] = coin ?: ""
            params["currency"] = "${platformProduct?.getPriceCurrencyCode() ?: ""}"
            params["app_rel_id"] = appId ?: ""
            params["discount_log_id"] = discountLogId
            params["biz_type"] = bizType ?: 1
            (AppContentHolder.experimentRechargeType)?.let {
                it.type?.let { type ->
                    params["feature_seq"] = type
                    params["module_seq"] = "firstPayPopupStyle"
                } ?: Unit
            }
        }
    }

    fun hasDiscount(): Boolean = !discountBean?.giveaway_type_title.isNullOrEmpty()

    fun hasPlatformSku(): Boolean = platformProduct != null

    /**
     * Positional arguments give price "", createAt 0, id 0, appId "", platform 0, coin "", then
     * three nulls, pic "" and corner_pic ""; from, ignore_currency_list, orderStat, bizType and
     * originalCoin keep their declared defaults.
     */
    constructor() : this("", 0L, 0, "", 0, "", null, null, null, "", "")

    companion object {
        const val DEFAULT_BIZ_TYPE = 1

        // Output keeps input order and size: a product with a null appId adds "" rather than being
        // skipped.
        fun collectAppIds(list: List<RechargeProduct>): ArrayList<String> {
            return ArrayList<String>().also { dest ->
                list.forEach { rp ->
                    dest.add(rp.appId ?: "")
                }
            }
        }
    }
}
