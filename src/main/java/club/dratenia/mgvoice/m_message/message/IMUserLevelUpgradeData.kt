/*
 * Holds the fields of a level-upgrade message. The button bean is read from the JSON key btn and
 * the discount config from recharge_discount_config.
 */
package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.core.arouter.provider.gift.RechargeDiscountBean

@Keep
data class IMUserLevelUpgradeData(
    val title: String = "",
    val content: String = "",
    val level: Int = 0,
    @SerializedName("btn")
    var deeplink: IMDeepLinkBean? = null,
    @SerializedName("recharge_discount_config")
    var discount: RechargeDiscountBean? = null

) {
    /**
     * Both getters return an empty string when deeplink or its field is null.
     */
    fun getBtnDesc(): String = deeplink?.btnDesc ?: ""

    fun getDeepLink(): String = deeplink?.deepLink ?: ""
}
