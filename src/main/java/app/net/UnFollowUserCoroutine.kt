/*
 * Unfollows a user and returns the server reply unchanged, posting a relation event and updating
 * any cached relation for the reply's rel_uid.
 */
package app.net

import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.RelationWithIM
import eventbus.EventBus

internal suspend fun unFollowUserCoroutine(userId: String): RelationWithIM {
    return with(ApiServices.getService()) {
        unfollowUser(userId).also {
            // A null relation, or is_follow true or null, posts no event; the event carries the
            // userId argument and false.
            if (it.relationBean?.is_follow == false) {
                EventBus.instance
                    .post("TAG_RELATION_WITH_USER", Pair(userId, false))
            }
            it.relationBean?.let { rbean ->
                UserCenterManager
                    .getRelation(rbean.rel_uid)
                    ?.update(rbean)
            }
        }
    }
}
