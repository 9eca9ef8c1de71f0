/*
 * Binds a received CP invite message: the sender's cached avatar on the left, the time and the
 * keepsake icon. While the invite is pending it shows accept and reject buttons; once settled it
 * shows a status text. Messages whose payload is not an IMCpInviteInfo are hidden. A pending
 * invite whose expiry time has already passed is reported to expireListener along with the adapter
 * position.
 */
package app.chat.item

import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.chat.handlers2.ChatMessageItemCallback
import app.chat.helper.loadAvatar
import app.chat.ui.BubbleBinder
import app.chat.user.UserCache
import app.chat.view.setGone
import app.chat.view.showView
import app.common.resource.ResourceHelper
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.widget.AvatarBoxView
import club.dratenia.mgvoice.m_message.message.IMChatMessage
import club.dratenia.mgvoice.m_message.message.IMCpInviteInfo
import club.dratenia.mgvoice.m_message.ui.IMViewHolder

class CpBeInvitedProvider(val expireListener: ChatMessageItemCallback?) :
    BaseMessageProvider() {

    val avatarBinder: BubbleBinder = BubbleBinder()

    override fun layout(): Int = R.layout.chat_cp_be_invited

    override fun viewType(): Int = 22

    override fun convert(holder: IMViewHolder?, item: IMChatMessage?, position: Int) {
        super.convert(holder, item, position)
        if (holder == null || item == null) {
            return
        }
        // The avatar is bound before the payload check, and binding is skipped when the contact is
        // not in the cache.
        val fromUser = UserCache.getCachedUser(item.contactId)
        if (fromUser != null) {
            val leftAvatar = holder.getView(R.id.chat_avatar_left) as AvatarBoxView
            avatarBinder.bindAvatar(fromUser, leftAvatar)
        }

        val data = item.data
        if (data !is IMCpInviteInfo) {
            holder.itemView.setGone()
            return
        }
        // The item is shown again explicitly because a recycled holder may have been hidden by an
        // earlier message with a different payload.
        holder.itemView.showView()

        bindTime(holder, item)
        holder.getView<BaseImageView>(R.id.keepsake_icon)?.apply {
            loadAvatar(this, data.keepsakeIcon)
        }

        val groupOperate = holder.getView<Group>(R.id.group_cp_operate)
        val groupStatus = holder.getView<Group>(R.id.group_cp_status)

        // status 0: invite still pending
        when (data.status) {
            0 -> {
                groupOperate.showView()
                groupStatus.setGone()

                // Only the pending state registers the reject and accept buttons with the holder.
                holder.addOnClickListener(R.id.btn_cp_reject, R.id.btn_cp_accept)
                val currentMill = System.currentTimeMillis()
                // expiredTimestamp is read as seconds and scaled to milliseconds. A null value
                // becomes 0, which lies in 0..now, so it is reported as invalid; a time one hour
                // ahead is not reported, and neither is a negative value.
                val expiredMill = (data.expiredTimestamp ?: 0L) * 1000
                if (expiredMill in 0..currentMill) {
                    expireListener?.onInviteInvalid(item, holder.adapterPosition)
                }
            }
            else -> {
                groupOperate.setGone()
                groupStatus.showView()
                holder.getView<TextView>(R.id.invite_status)?.apply {
                    // Status 1 maps to accepted, 2 to rejected, and any other non-zero value to
                    // expired.
                    val description = when (data.status) {
                        1 -> {
                            ResourceHelper.getString(R.string.userhome_cp_message_already_accept)
                        }
                        2 -> {
                            ResourceHelper.getString(R.string.userhome_cp_message_already_reject)
                        }
                        else -> {
                            ResourceHelper.getString(R.string.userhome_cp_message_already_expired)
                        }
                    }
                    text = description
                }
            }
        }
    }

}
