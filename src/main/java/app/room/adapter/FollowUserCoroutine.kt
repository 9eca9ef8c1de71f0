/*
 * Sends a follow request for the user id in to, then shows the outcome in the UserInfoDialog. On
 * success it shows a toast, updates the follow button and, for users who are not super, sends a
 * statistics event. On failure it shows the server's error message. The HTTP result is returned as
 * received, so the caller can inspect it too.
 */
package app.room.adapter

import android.widget.Toast
import club.dratenia.mgvoice.core.model.CoroutineHttpResult
import club.dratenia.mgvoice.core.model.RelationWithIM
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_room.room.user_info_dialog.UserInfoDialog
import app.net.followUser
import app.toast.ToastFactory
import club.dratenia.mgvoice.R

/**
 * 关注用户的协程。
 *
 * 处理关注网络接口等操作。
 */
internal class FollowUserCoroutine(
    val to: String,
    val m_userInfoDialog: UserInfoDialog,
    /**
     * 是否是取消关注
     */
    val isFollowing: Boolean,
    /**
     * 关注场景
     */
    val follow_scene: String,
) {
    suspend operator fun invoke(): CoroutineHttpResult<RelationWithIM> {

        val result = followUser(to)
        // Both branches fall through to the same return of this result.
        if (result.successFul) {
            ToastFactory.makeToast(
                m_userInfoDialog.activity,
                m_userInfoDialog.getString(R.string.follow_success),
                Toast.LENGTH_LONG
            ).show()
            // result.data is cast to a nullable RelationWithIM and passed along with true, which
            // marks the button as followed.
            m_userInfoDialog.updateFollowButton(true, result.data as RelationWithIM?)
            // Because this compares against false, the event is skipped when isSuper is true and
            // also when userInRoomInfo is null.
            if (m_userInfoDialog.userInRoomInfo?.isSuper == false) {
                val beUserId = m_userInfoDialog.user.id.toString()
                // isFollowing set to true is reported as cancel, and false as follow.
                val operateType = if (!isFollowing) "follow" else "cancel"
                // A LinkedHashMap keeps the three keys in the order they are inserted.
                val map: MutableMap<String, Any> = LinkedHashMap()
                map["torririx_operateType_var"] = operateType
                map["torririx_beUserId_var"] = beUserId
                map["torririx_followScene_var"] = follow_scene
                SalamStatManager.getInstance().statEvent("torririx_followOperate", map)
            }
        } else {
            ToastFactory.makeToast(
                m_userInfoDialog.activity,
                result.errMsg,
                Toast.LENGTH_LONG
            ).show()
        }
        return result
    }

}
