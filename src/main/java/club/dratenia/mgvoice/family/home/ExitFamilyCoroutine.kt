package club.dratenia.mgvoice.family.home

import app.common.withHttpResultContext
import app.family.api.disbandFamily
import app.family.api.exitFamily
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager

/**
 * Leaves the family shown by the page. On success the user's own family is cleared and the page
 * reloads, so it shows the join state again.
 */
suspend fun exitFamilyCoroutine(activity: FamilyHomeActivity) {
    val params = LinkedHashMap<String, Any>()
    params["family_id"] = activity.familyHomeModel?.family?.id ?: ""
    val result = withHttpResultContext { exitFamily(params) }
    result.simpleToast()
    if (result.isSuccessFul()) {
        UserCenterManager.getUser()?.family = null
        activity.refreshFamilyHome()
    }
}

/**
 * Disbands the family shown by the page (leader only). On success the user's own family is
 * cleared and the page closes, the family being gone.
 */
suspend fun dismissFamilyCoroutine(activity: FamilyHomeActivity) {
    val params = LinkedHashMap<String, Any>()
    params["family_id"] = activity.familyHomeModel?.family?.id ?: ""
    val result = withHttpResultContext { disbandFamily(params) }
    result.simpleToast()
    if (result.isSuccessFul()) {
        UserCenterManager.getUser()?.family = null
        activity.finish()
    }
}
