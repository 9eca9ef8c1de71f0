/*
 * Sends a CP invite to the chosen user with the chosen keepsake, and shows any error as a toast.
 * On success, it opens the single chat with that user, posts an invite-success event and closes
 * the screen. An error code of -6 opens the recharge page instead.
 */
package app.room.ui2

import app.about.handlers.RouteNavigator
import app.common.withHttpResultContext
import app.api.cpInvite
import club.dratenia.mgvoice.m_userhome.cp.bind.CpBindActivity
import eventbus.EventBus
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 个人主页-互动CP-提交邀请
 */
suspend fun CpBindActivity.`submitInviteCoroutine`() {

    val requestUserId = user?.id ?: ""
    // With no keepsake chosen, the invite is sent with gift id 0.
    val giftId = keepsakes?.id ?: 0

    val result = withHttpResultContext { cpInvite(requestUserId, giftId) }

    result.simpleErrorToast()

    if (result.isSuccessFul()) {
        user?.id?.let { id ->
            ARouter
                .getInstance()
                .build("/message/single_chat")
                .withString("userId", id)
                .navigation()


            EventBus.post("tag_cp_invite_success")
            finish()
        }
    } else if (result.code == -6) {
        RouteNavigator.navigate("/me/recharge")
    }
}
