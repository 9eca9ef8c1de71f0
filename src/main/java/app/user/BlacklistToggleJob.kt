package app.user

import android.widget.TextView
import app.api.blackUser
import app.api.unBlackUser
import app.common.withHttpResultContext
import eventbus.EventBus
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.room.RoomProviderManager
import club.dratenia.mgvoice.m_userhome.user.UserHomeActivity

/**
 * Flips the viewed user's blacklist state on the server and, on success, refreshes the profile
 * buttons and the menu label and notifies other listeners. Does nothing if the profile info has
 * not loaded yet.
 */
suspend fun toggleBlacklist(activity: UserHomeActivity, textView: TextView?) {
    val userHomeInfo = activity.userHomeInfo ?: return
    val relation = userHomeInfo.relation
    val targetId = activity.userId

    // A missing relation counts as not blacklisted, so it leads to a block request.
    val result = if (relation != null && relation.is_black) {
        withHttpResultContext { unBlackUser(targetId) }
    } else {
        withHttpResultContext { blackUser(targetId) }
    }
    result.simpleToast()
    if (result.successFul) {
        userHomeInfo.copyRelationWithIM(result.data)

        activity.bindFollowButton(userHomeInfo.relation?.is_follow ?: false)
        activity.bindMessageButton(userHomeInfo)
        activity.bindVideoCallButton(userHomeInfo)
        EventBus.instance.post("TAG_REFRESH_USER_RELATION")

        // The relation is read after copyRelationWithIM, so the label shows the new state: the
        // cancel text when blacklisted, otherwise the block text.
        textView?.text = if (activity.userHomeInfo?.relation?.is_black == true) {
            activity.resources.getText(R.string.cancel_black)
        } else {
            activity.resources.getText(R.string.user_push_black)
        }
        textView?.requestLayout()
        RoomProviderManager.sIRoomProvider?.dismissRoomDialogs()
    }
}
