/*
 * Sends a follow request for a user. On success it updates the home screen's relation data and its
 * follow and message buttons, posts a relation refresh event and records a follow statistics
 * event. On failure it shows the error message as a toast. The result is returned either way.
 */
package app.user

import app.net.followUser
import app.toast.ToastFactory
import club.dratenia.mgvoice.core.model.CoroutineHttpResult
import club.dratenia.mgvoice.core.model.RelationWithIM
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_userhome.user.UserHomeActivity
import eventbus.EventBus
import java.util.LinkedHashMap

suspend fun followUserAndGetResult(userId: String, activity: UserHomeActivity, followScene: String): CoroutineHttpResult<RelationWithIM> {
    var result = followUser(userId)
    if (result.successFul) {
        //更新用户端
        activity.userHomeInfo?.let {
            // Everything in this block, including the event post and the statistics call, is
            // skipped when userHomeInfo is null.
            it.copyRelationWithIM(result.data as RelationWithIM)
            activity.bindFollowButton(
                (it.relation?.is_follow ?: false)
            )
            activity.bindMessageButton(it)
            EventBus.instance.post("TAG_REFRESH_USER_RELATION")
            //关注方式
            val params: MutableMap<String, Any?> = LinkedHashMap()
            params["torririx_operateType_var"] = "follow"
            params["torririx_beUserId_var"] = userId
            params["torririx_followScene_var"] = followScene
            SalamStatManager.getInstance().statEvent("torririx_followOperate", params)
        }

    } else {

        ToastFactory.makeToast(activity, result.errMsg, 1).show()
    }
    return result
}
