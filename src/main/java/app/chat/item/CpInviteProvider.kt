/*
 * Binds a CP invite sent by the current user: that user's avatar on the right, the time and the
 * keepsake icon. Unlike the received card it shows no buttons or status. Messages without an
 * IMCpInviteInfo payload are hidden.
 */
package app.chat.item

import app.chat.helper.loadAvatar
import app.chat.ui.BubbleBinder
import app.chat.view.setGone
import app.chat.view.showView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.widget.AvatarBoxView
import club.dratenia.mgvoice.m_message.message.IMChatMessage
import club.dratenia.mgvoice.m_message.message.IMCpInviteInfo
import club.dratenia.mgvoice.m_message.ui.IMViewHolder

class CpInviteProvider: BaseMessageProvider() {

    val avatarBinder: BubbleBinder = BubbleBinder()

    override fun layout(): Int = R.layout.chat_cp_invite

    override fun viewType(): Int = 21

    override fun convert(holder: IMViewHolder?, item: IMChatMessage?, position: Int) {
        super.convert(holder, item, position)
        if (holder == null || item == null) {
            return
        }
        // The right-hand avatar is the logged-in user, taken from UserCenterManager rather than
        // from the contact cache.
        val fromUser = UserCenterManager.getUser()
        if (fromUser != null) {
            val rightAvatar = holder.getView(R.id.chat_avatar_right) as AvatarBoxView
            avatarBinder.bindAvatar(fromUser, rightAvatar)
        }

        val data = item.data
        if (data !is IMCpInviteInfo) {
            holder.itemView.setGone()
            return
        }
        // This restores visibility for a recycled holder that an earlier message with a different
        // payload hid.
        holder.itemView.showView()

        bindTime(holder, item)
        val keepsake = holder.getView<BaseImageView>(R.id.keepsake_icon)
        if (null != keepsake) {
            loadAvatar(keepsake, data.keepsakeIcon)
        }
    }

}
