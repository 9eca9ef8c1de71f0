/*
 * Shares a room with the selected users. It sends their ids to getRoomShareIMInfo, and if a bean
 * comes back it sends one image message per user and closes the activity. Request errors go to
 * ShareActionCallback case 0, which shows the error and hides loading. A null bean leaves the
 * activity open.
 */
package app.share

import android.widget.Toast
import app.common.withHttpContext
import app.room.api.getRoomShareIMInfo
import app.toast.ToastFactory
import kotlinx.coroutines.launch
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.im.IMDataManager
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.ShareRoomForIMBean
import club.dratenia.mgvoice.m_message.message.ImageMessageFactory
import club.dratenia.mgvoice.m_room.room.share.ShareToMyFriendActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

class ShareSendCoroutine(private val userMap: HashMap<String, User>, private val roomId: String, private val activity: ShareToMyFriendActivity) {

    /**
     * Sends bean.msgData to each user in turn on the calling coroutine. The session type comes
     * from selectedContacts, or is "single" when the user has no stored contact, and the current
     * user's id fills the first two arguments.
     */
    class SendMessageCoroutine(private val bean: ShareRoomForIMBean, private val userIds: List<String>, private val activity: ShareToMyFriendActivity) {

        suspend fun run() {
            val imMsg = bean.msgData
            for (userId in userIds) {
                // Space out the messages sent to each user
                delay(50)
                val sessionType = activity.selectedContacts[userId]?.sessionType ?: "single"
                val msg = ImageMessageFactory
                        .createImageMessage(UserCenterManager.getId(), UserCenterManager.getId(), userId, sessionType, imMsg)
                IMDataManager.sendMessage(msg)
            }
        }
    }

    suspend fun run(scope: CoroutineScope) {
        // Builds a comma-separated id list with no trailing comma; for example, ids a, b, c give
        // "a,b,c".
        val ids = userMap.keys.toList()
        var i = 0
        val userIdString = StringBuilder()
        for (s in ids) {
            userIdString.append(s)
            if (i < ids.size - 1) {
                userIdString.append(",")
            }
            i++
        }
        val params = mapOf("to_user_ids" to userIdString.toString())

        val bean = withHttpContext({ getRoomShareIMInfo(roomId, params) }, ShareActionCallback(activity, 0)) as ShareRoomForIMBean?
        if (bean != null) {
            // join waits for every message to be sent before the success toast and finish.
            scope.launch(Dispatchers.IO) { SendMessageCoroutine(bean, ids, activity).run() }.join()
            ToastFactory.makeToast(activity, activity.getString(R.string.operation_success), Toast.LENGTH_LONG).show()
            activity.dismissLoading()
            activity.finish()
        }
    }
}
