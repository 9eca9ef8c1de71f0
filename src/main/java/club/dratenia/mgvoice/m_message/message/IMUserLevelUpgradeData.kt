package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep
import at.b_2
import club.dratenia.mgvoice.core.arouter.provider.gift.RechargeDiscountBean

@Keep
data class IMUserLevelUpgradeData(
    val title: String = "",
    val content: String = "",
    val level: Int = 0,
    @b_2("btn")
    var deeplink: IMDeepLinkBean? = null,
    @b_2("recharge_discount_config")
    var discount: RechargeDiscountBean? = null

) {
    /**
     * Returns an empty string, never null, when deeplink or its button text is absent.
     */
    fun getBtnDesc(): String = deeplink?.btnDesc ?: ""

    /**
     * Same fallback as getBtnDesc: empty string instead of null.
     */
    fun getDeepLink(): String = deeplink?.deepLink ?: ""
}
