/*
 * Holds a level-upgrade payload. btnDesc and deepLinkUrl unwrap the nested btn bean and return
 * empty strings when it is absent, so callers need no null checks.
 */
package club.dratenia.mgvoice.core.model.message

import androidx.annotation.Keep

import club.dratenia.mgvoice.core.arouter.provider.gift.RechargeDiscountBean

import com.google.gson.annotations.SerializedName

@Keep
data class IMUserLevelUpgradeData(
    val title: String = "",
    val content: String = "",
    val level: Int = 0,
    @SerializedName("btn") var deeplink: IMDeepLinkBean? = null,
    @SerializedName("recharge_discount_config") var discount: RechargeDiscountBean? = null
) {
    val btnDesc: String
        get() = deeplink?.btnDesc ?: ""

    val deepLinkUrl: String
        get() = deeplink?.deepLink ?: ""
}
