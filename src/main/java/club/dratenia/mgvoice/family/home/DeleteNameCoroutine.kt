/*
 * Asks the family service to delete the family's super nick, always toasts the result, and
 * refreshes the family home only when isSuccessFul is true.
 */
package club.dratenia.mgvoice.family.home

import app.family.api.FamilyServiceProvider
import club.dratenia.mgvoice.core.model.CoroutineHttpResult
import club.dratenia.mgvoice.family.model.FamilyHomeModel
import app.common.withHttpResultContext

suspend fun deleteNameCoroutine(activity: FamilyHomeActivity) {
    val params: MutableMap<String, Any> = LinkedHashMap()
    val familyHomeModel: FamilyHomeModel? = activity.familyHomeModel
    val familyId: String = familyHomeModel?.family?.id ?: ""
    params["family_id"] = familyId
    // An absent family id is still sent, as an empty string, and the cast fails on any other
    // result type.
    val coroutineHttpResult =
        withHttpResultContext { FamilyServiceProvider.getFamilyService().deleteSuperNick(params) } as CoroutineHttpResult
    coroutineHttpResult.simpleToast()
    if (coroutineHttpResult.isSuccessFul()) {
        activity.refreshFamilyHome()
    }
}
