/*
 * Unfollows the viewed user. On success it updates the cached relation, rebinds the follow and
 * message buttons, posts a relation refresh and records a cancel-follow stat from the user home
 * scene; on failure it toasts the server message.
 */
package app.user

import app.common.withHttpResultContext
import eventbus.EventBus
import app.net.unFollowUserCoroutine
import app.toast.ToastFactory
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_userhome.user.UserHomeActivity

suspend fun unfollow(activity: UserHomeActivity) {
    val result = withHttpResultContext { unFollowUserCoroutine(activity.userId.toString()) }
    if (result.successFul) {
        val info = activity.userHomeInfo
        // If profile info is not loaded, a successful unfollow updates nothing locally and records
        // no stat.
        if (info != null) {
            info.copyRelationWithIM(result.data)
            activity.bindFollowButton(info.relation?.is_follow ?: false)
            activity.bindMessageButton(info)
            EventBus.instance.post("TAG_REFRESH_USER_RELATION")
            val userId = activity.userId
            val hashMap: MutableMap<String, Any> = LinkedHashMap()
            hashMap["torririx_operateType_var"] = "cancel"
            hashMap["torririx_beUserId_var"] = userId
            hashMap["torririx_followScene_var"] = "userHome"
            SalamStatManager.getInstance().statEvent("torririx_followOperate", hashMap)
        }
    } else {
        ToastFactory.makeToast(activity, result.errMsg, 1).show()
    }
}
