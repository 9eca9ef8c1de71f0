/*
 * Narrows a RechargeInfo's products to those the store returned, marks it with stat 2, caches it
 * and copies its account onto the current user when the ids match. The input must be a Map<String,
 * PlatformProduct>.
 */
package app.billing2

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.billing.RechargeProduct
import club.dratenia.mgvoice.core.model.RechargeInfo

class SkuMatcher(private val rechargeInfo: RechargeInfo, private val scene: Int, private val source: String) : Function1<Any, Any> {

    override fun invoke(i: Any): Any {
        var skus = i as Map<String, PlatformProduct>
        var rechargeList = arrayListOf<RechargeProduct>()
        var cloByPlatformSkus = rechargeInfo.skus.iterator()
        while (cloByPlatformSkus.hasNext()) {
            val p = cloByPlatformSkus.next()
            // A product is dropped when its appId is missing from the map or its store price
            // currency is on its ignore list. For example, skus a and b with only a returned
            // leaves [a], with a's platformProduct attached.
            skus[p.appId]?.apply {
                if (p.ignore_currency_list?.contains(getPriceCurrencyCode()) == true) {
                    return@apply
                }
                p.platformProduct = this
                rechargeList.add(p)
            }
        }
        rechargeInfo.skus = rechargeList
        rechargeInfo.stat = 2
        // The cache key joins scene and source, so scene 3 with source "home" is stored under
        // "3_home".
        RechargeInfoCache.rechargeInfoMap[scene.toString() + "_" + source] = rechargeInfo
        // The account is only copied when the logged-in user's id equals the account's userId.
        UserCenterManager.getUser()?.apply {
            if (id == rechargeInfo.account?.userId) {
                accountBean = rechargeInfo.account
            }
        }
        return rechargeInfo
    }
}
