/*
 * Blocks a user via the API; when the reply carries a relation, the relation object
 * UserCenterManager returns for rel_uid is updated from it.
 */
package app.net

import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.RelationWithIM

suspend fun blackUser(userId: String): RelationWithIM? {
	val relationWithIM = ApiServices.getService().blockUser(userId)
	relationWithIM?.relationBean?.let { relation ->
		val relationLiveBean = UserCenterManager.getRelation(relation.rel_uid)
		relationLiveBean?.update(relation)
	}
	return relationWithIM
}
