/*
 * Binds an outgoing generic invite message: the signed-in user's avatar from UserCenterManager
 * goes on the right and the invite's plain content goes in the right-hand bubble. Rows whose
 * payload is not an IMCommonInviteInfo are hidden. Unlike the receiving item, there are no
 * buttons, status label, links or callback.
 */
package app.chat.item

import android.view.View
import app.chat.ui.BubbleBinder
import app.chat.view.setGone
import app.chat.view.showView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.widget.AvatarBoxView
import club.dratenia.mgvoice.core.widget.BubbleTextView
import club.dratenia.mgvoice.m_message.message.IMChatMessage
import club.dratenia.mgvoice.m_message.message.IMCommonInviteInfo
import club.dratenia.mgvoice.m_message.ui.IMViewHolder

/**
 * 通用邀请
 */
class CommonInviteSendItem : BaseMessageProvider() {

    private val avatarBinder = BubbleBinder()
    override fun viewType(): Int {
        return 29
    }

    override fun layout(): Int {
        return R.layout.chat_common_invite
    }

    override fun convert(helper: IMViewHolder?, data: IMChatMessage?, position: Int) {
        super.convert(helper, data, position)
        if (helper == null || data == null) {
            return
        }
        // If no user is signed in, the avatar view is not rebound and keeps its earlier image.
        val user = UserCenterManager.getUser()
        if (user != null) {
            val avatar = helper.getView<View>(R.id.chat_avatar_right) as AvatarBoxView
            avatarBinder.bindAvatar(user, avatar)
        }

        val invite = data.data
        if (invite is IMCommonInviteInfo) {
            helper.itemView.showView()
            bindTime(helper, data)
            helper.getView<BubbleTextView>(R.id.chat_text_right).setText(invite.content)
        } else {
            helper.itemView.setGone()
        }
    }
}
