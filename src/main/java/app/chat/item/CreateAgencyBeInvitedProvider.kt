/*
 * Binds a received invite to create an agency: the sender's cached avatar on the left, the time
 * and the invite text. While the status is 0 it shows accept and reject buttons; otherwise it
 * shows a status line. Messages whose payload is not an IMCreateAgencyInviteInfo are hidden.
 * Pending invites already past their expiry are passed to expireListener with the adapter
 * position.
 */
package app.chat.item

import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.chat.handlers2.ChatMessageItemCallback
import app.chat.ui.BubbleBinder
import app.chat.user.UserCache
import app.chat.view.setGone
import app.chat.view.showView
import app.common.resource.ResourceHelper
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.AvatarBoxView
import club.dratenia.mgvoice.core.widget.BubbleTextView
import club.dratenia.mgvoice.m_message.message.IMChatMessage
import club.dratenia.mgvoice.m_message.message.IMCreateAgencyInviteInfo
import club.dratenia.mgvoice.m_message.ui.IMViewHolder

class CreateAgencyBeInvitedProvider(val expireListener: ChatMessageItemCallback?) :
    BaseMessageProvider() {

    val avatarBinder: BubbleBinder = BubbleBinder()

    override fun layout(): Int = R.layout.chat_create_agency_be_invited

    override fun viewType(): Int = 28

    override fun convert(holder: IMViewHolder?, item: IMChatMessage?, position: Int) {
        super.convert(holder, item, position)
        if (holder == null || item == null) {
            return
        }
        val fromUser = UserCache.getCachedUser(item.contactId)
        if (fromUser != null) {
            val leftAvatar = holder.getView(R.id.chat_avatar_left) as AvatarBoxView
            avatarBinder.bindAvatar(fromUser, leftAvatar)
        }

        val data = item.data
        if (data !is IMCreateAgencyInviteInfo) {
            holder.itemView.setGone()
            return
        }
        // This restores visibility for a recycled holder hidden by an earlier message with a
        // different payload.
        holder.itemView.showView()

        bindTime(holder, item)
        val text = holder.getView<BubbleTextView>(R.id.text)
        text.setText(data.content)

        val groupOperate = holder.getView<Group>(R.id.group_operate)
        val groupStatus = holder.getView<Group>(R.id.group_status)

        // status 0: invite still pending
        when (data.status) {
            0 -> {
                groupOperate.showView()
                groupStatus.setGone()

                // Only the pending state registers the reject and accept buttons with the holder;
                // settled states show the status group instead.
                holder.addOnClickListener(R.id.btn_create_agency_reject, R.id.btn_create_agency_accept)
                val currentMill = System.currentTimeMillis()
                // Expiry is read as seconds and compared in milliseconds, so an expiry of 1000
                // becomes 1,000,000 ms, long past, and is reported. A null expiry becomes 0 and is
                // reported too, while negative values fall outside 0..now.
                val expiredMill = (data.expiredTimestamp ?: 0L) * 1000
                if (expiredMill in 0..currentMill) {
                    expireListener?.onInviteInvalid(item, holder.adapterPosition)
                }
            }
            else -> {
                groupOperate.setGone()
                groupStatus.showView()
                holder.getView<TextView>(R.id.invite_status)?.apply {
                    // This uses the CP invite status strings: 1 is accepted, 2 is rejected, and
                    // anything else is expired.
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
                    this.text = description
                }
            }
        }
    }

}
