/*
 * Unblocks a user through the API. When a relation comes back and a cached relation exists for
 * that uid in UserCenterManager, the cached relation is updated before the response is returned.
 */
package app.net

import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.RelationWithIM

suspend fun unBlackUser(userId:String): RelationWithIM? {
    val withIM =
        ApiServices.getService().unblockUser(userId)
    if (withIM != null) {
        withIM.relationBean?.let {
            UserCenterManager.getRelation(it.rel_uid)
                ?.update(it)
        }
        return withIM
    }
    return null
}
