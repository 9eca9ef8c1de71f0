/*
 * Handles the user home popup menu actions for blacklist, report and agency invite. Blacklist
 * picks the unblock or block confirmation from the cached relation. Report routes to the feedback
 * page with this user as the target. Invite shows a confirmation dialog whose confirm button
 * starts the request through InviteConfirmListener.
 */
package app.user

import android.os.Bundle
import android.widget.TextView
import app.about.handlers.RouteHelper
import app.chat.helper.UserHomeBubblePopup
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.m_userhome.user.UserHomeActivity

class UserHomeMenuActions(private val activity: UserHomeActivity) :
    UserHomeBubblePopup.PopupActionListener {
    override fun onPushBlack(view: TextView) {
        val countryCodes = UserTitleLoader(activity, view)
        val info = activity.userHomeInfo
        // Without loaded profile info the tap does nothing; a null relation is treated as not
        // blacklisted.
        if (info != null) {
            try {
                if (info.relation != null && info.relation!!.is_black) {
                    // 已经拉黑，移除拉黑
                    UserHomeActivity.showUnblackConfirm(activity, countryCodes)
                } else {
                    // 拉黑前弹框
                    UserHomeActivity.showBlackConfirm(activity, countryCodes)
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onReport() {
        RouteHelper.buildPostcard("/me/feedback")
            .withString("reportUserId", activity.userId)
            .withInt("reportFrom", 1)
            .withInt("pageType", 1)
            .navigation()
    }

    override fun onInviteAgency() {
        val confirmDialog = ConfirmDialog()

        val bundle = Bundle()
        bundle.putString("message", "是否邀请对方加入你的公会")
        confirmDialog.arguments = bundle

        // The listener holds the activity so the confirmed invite can read its cached profile
        // info.
        val listener: ConfirmDialog.ButtonListener = InviteConfirmListener(activity)
        confirmDialog.listener = listener
        confirmDialog.show(activity)
    }
}
