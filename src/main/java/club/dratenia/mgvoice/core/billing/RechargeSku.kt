/*
 * Holds one recharge package as a Gson-mapped, Serializable model that can be paired with a store
 * product in platformSku. The price getters read the store product when one is attached and
 * otherwise fall back to the server price or a fixed currency. getPurchaseParams builds the
 * purchase request map from these fields. It also adds experiment fields taken from the shared
 * AppContentHolder.
 */
package club.dratenia.mgvoice.core.billing

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.core.model.AppContentHolder
import app.billing2.PlatformProduct
import java.io.Serializable

@Keep
class RechargeSku(
    @SerializedName("price") var price: String?,
    @SerializedName("created_at") var createAt: Long? = 0,
    @SerializedName("id") var id: Int?,
    @SerializedName("app_rel_id") var appId: String?,
    var platform: Int? = 0,
    var coin: String? = "",
    var platformSku: PlatformProduct? = null,
    @SerializedName("discount") var discountBean: DiscountBean? = null,
    @SerializedName("total_reward_coin") var totalReward: String? = null,
    @SerializedName("pic") var pic: String? = null,
    @SerializedName("corner_pic") var corner_pic :String? = null,
    var from: String? = "normal" ,
    @SerializedName("ignore_currency") var ignore_currency_list:List<String>? =null,
    @SerializedName("_order_stat") var orderStat: OrderStat? = null,
    @SerializedName("biz_type") var bizType:Int? = DEFAULT_BIZ_TYPE,
    @SerializedName("original_coin") var originalCoin:String? = null
) : Serializable {

    companion object{
        const val DEFAULT_BIZ_TYPE = 1

        /**
         * Output keeps the input's order and size because a null appId becomes "", so [A, null]
         * yields ["A", ""].
         */
        fun appIds(list: List<RechargeSku>): ArrayList<String> {
            val ids = ArrayList<String>()
            for (rechargeSku in list) {
                if (rechargeSku.appId == null) {
                    ids.add("")
                } else {
                    ids.add(rechargeSku.appId!!)
                }
            }
            return ids
        }

    }

    /**
     * Prefers the store's formatted price, then the server price, then "".
     */
    fun getPriceAmount(): String {
        return if(platformSku!=null){
            platformSku!!.getFormattedPrice()
        }else{
            price?:""
        }
    }

    /**
     * Null whenever no store product is attached.
     */
    fun getPriceAmountMicro(): Long? {
        return platformSku?.getPriceAmountMicros()
    }

    /**
     * Falls back to "USD" only when platformSku is null; an attached product's own code is
     * returned as is.
     */
    fun getPriceCurrencyCode(): String? {
        return if(platformSku!=null){
            platformSku!!.getPriceCurrencyCode()
        }else "USD"
    }

    fun getPurchaseParams(discountLogId: Int = 0): Map<String,Any>{
        val params = HashMap<String, Any>()
        params["recharge_id"] = id ?: ""
        params["recharge_price"] = price ?: ""
        params["third_price"] = platformSku?.getFormattedPrice().toString()
        params["recharge_coin"] = coin ?: ""
        params["currency"] = platformSku?.getPriceCurrencyCode() ?: ""
        params["app_rel_id"] = appId ?: ""
        params["discount_log_id"] = discountLogId
        params["biz_type"] = bizType ?: DEFAULT_BIZ_TYPE

        // Both experiment keys are added together, and only when the experiment and its type are
        // both non-null.
        AppContentHolder.experimentRechargeType?.let {
            it.type?.let { type ->
                params["feature_seq"] = type
                params["module_seq"] = "firstPayPopupStyle"
            }
        }

        return params
    }

    fun getCurDiscount(): String {
        return discountBean?.giveaway_type_title?:""
    }

    fun hasDiscount(): Boolean {
        // False for a missing discount, a null title or an empty title.
        return discountBean?.giveaway_type_title?.isNotEmpty() ?: false
    }

    fun hasPlatformSku(): Boolean {
        return platformSku != null
    }

    /**
     * Fills the first eleven parameters, through corner_pic, so from stays "normal" and bizType
     * stays DEFAULT_BIZ_TYPE.
     */
    constructor() : this("", 0L, 0, "", 0, "", null, null, null, "", "")


}
