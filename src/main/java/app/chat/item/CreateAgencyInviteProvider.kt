/*
 * Binds an agency-creation invite sent by the current user: the logged-in user's avatar on the
 * right, the time and the invite content in the right text bubble, with no buttons or status.
 * Messages without an IMCreateAgencyInviteInfo payload are hidden.
 */
package app.chat.item

import app.chat.ui.BubbleBinder
import app.chat.view.setGone
import app.chat.view.showView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.widget.AvatarBoxView
import club.dratenia.mgvoice.core.widget.BubbleTextView
import club.dratenia.mgvoice.m_message.message.IMChatMessage
import club.dratenia.mgvoice.m_message.message.IMCreateAgencyInviteInfo
import club.dratenia.mgvoice.m_message.ui.IMViewHolder

class CreateAgencyInviteProvider: BaseMessageProvider() {

    val avatarBinder: BubbleBinder = BubbleBinder()

    override fun layout(): Int = R.layout.chat_create_agency_invite

    override fun viewType(): Int = 27

    override fun convert(holder: IMViewHolder?, item: IMChatMessage?, position: Int) {
        super.convert(holder, item, position)
        if (holder == null || item == null) {
            return
        }
        // The avatar is skipped when no user is returned, but the payload check still runs.
        val fromUser = UserCenterManager.getUser()
        if (fromUser != null) {
            val rightAvatar = holder.getView(R.id.chat_avatar_right) as AvatarBoxView
            avatarBinder.bindAvatar(fromUser, rightAvatar)
        }

        val data = item.data
        if (data !is IMCreateAgencyInviteInfo) {
            holder.itemView.setGone()
            return
        }
        // This restores visibility that an earlier message with a different payload hid in a
        // recycled holder.
        holder.itemView.showView()

        bindTime(holder, item)
        val text = holder.getView<BubbleTextView>(R.id.chat_text_right)
        text.setText(data.content)
    }

}
