/*
 * Fetches welcome gift categories by passing type unchanged to getSuperAdminGiftList and returning
 * its list response.
 */
package app.net

import club.dratenia.mgvoice.core.model.ListBeanResponse
import club.dratenia.mgvoice.core.model.WelcomeGoodsCategoryItem

internal suspend fun getWelcomeGiftListCoroutine(type: Int): ListBeanResponse<WelcomeGoodsCategoryItem> {
    return ApiServices.getService().getSuperAdminGiftList(type)
}
