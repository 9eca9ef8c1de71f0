/*
 * Gson-mapped recharge payload with the account, the purchasable products, a first-recharge flag,
 * a contact id, banner data, an optional error and a stat code.
 */
package club.dratenia.mgvoice.core.model

import club.dratenia.mgvoice.core.billing.RechargeProduct
import com.google.gson.annotations.SerializedName

data class RechargeInfo(
        @SerializedName("account") var account: MyAccountDetailBean,
        @SerializedName("objects") var skus: ArrayList<RechargeProduct>,
        @SerializedName("is_first_recharge") var isFirstRecharge: Boolean,
        @SerializedName("contact_us") var facebookId:String?,
        @SerializedName("is_show_banner") var showBanner:Boolean = true,
        var error:RechargeError?,
        @SerializedName("_stat") var stat: Int?,
        @SerializedName("recharge_static_banner_list") var bannerData:ArrayList<PayStaticBanner>?
) {
    /**
     * Hands id extraction over skus to RechargeProduct.collectAppIds.
     */
    fun getSkuIdList(): ArrayList<String> = RechargeProduct.collectAppIds(skus)

    /**
     * True if at least one product reports a discount, and false for an empty list.
     */
    fun hasDiscount() = skus.any { it.hasDiscount() }
}
