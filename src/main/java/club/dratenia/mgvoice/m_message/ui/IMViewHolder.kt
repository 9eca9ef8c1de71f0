/*
 * Holds one IMChatMessage for a row of the message list. It redraws that row's read mark and send
 * state from the message and the contact's isShowRead setting. As an Observer it takes Int updates
 * and posts them to the item view's queue. When a user card row is exposed it reports a stat event
 * once. It reaches the message callbacks by finding its BaseQuickAdapter through the RecyclerView
 * parent.
 */
package club.dratenia.mgvoice.m_message.ui

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import club.dratenia.lib_ui.widget.recyclerview.LifecycleViewHolder
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.widget.AvatarBoxView
import club.dratenia.mgvoice.m_message.message.IMChatMessage
import club.dratenia.mgvoice.m_message.message.IMContact
import club.dratenia.mgvoice.m_message.message.IMUserCard
import club.dratenia.mgvoice.m_message.ui.widget.MessageStatesView
import club.dratenia.mgvoice.m_message.ui.widget.RightUserChatView
import club.dratenia.mgvoice.m_message.ui.widget.UserChatView
import com.chad.library.adapter.base.BaseQuickAdapter
import app.chat.handlers.HolderClickListener
import app.chat.handlers.MessageStatesUpdater
import app.chat.handlers2.ChatMessageCallbacks
import chat.list.ExposureTracker
import app.chat.ui.MessageStatesKt
import app.chat.view.setGone
import app.chat.view.showView

open class IMViewHolder(itemView: View, val imContact: IMContact) : LifecycleViewHolder(itemView),
    Observer<Int>, ExposureTracker.Exposable {

    /**
     * The bound message. If it is null, updateSendStates changes nothing and updateReadState hides
     * the read mark.
     */
    @JvmField var message: IMChatMessage? = null

    override fun onExpose() {
        message?.run {
            (data as? IMUserCard)?.apply {
                // isShown is stored on the card data, so the event fires once per card even if the
                // row is exposed again or rebound.
                if (!isShown) {
                    // A card without a user reports an empty id.
                    val id = (this@IMViewHolder.message?.data as IMUserCard).user?.id ?: ""
                    val mapOf = hashMapOf(Pair("torririx_beUserId_var", id))
                    SalamStatManager.getInstance().statEvent("torririx_imInfoCardShow", mapOf)
                    //更新状态
                    isShown = true
                }
            }
        }
    }

    override fun onChanged(value: Int) {
        // Posting defers the update to the view's message queue instead of running it inside the
        // observer callback.
        itemView.post(MessageStatesUpdater(this, value))
    }

    override fun destroy() {
        super.destroy()
        // getView can return null for layouts that lack a view, so each avatar box is cleared only
        // if its view exists.
        getView<UserChatView>(R.id.left_chat_container)?.avatarView?.clearAvatarBox()
        getView<UserChatView>(R.id.right_chat_container)?.avatarView?.clearAvatarBox()
        getView<AvatarBoxView>(R.id.chat_avatar_left)?.clearAvatarBox()
    }

    fun getAdapter2(): BaseQuickAdapter<*, * >? {
        val parent = itemView.parent
        // Gives null while the row is detached (no parent) or when the list's adapter is not a
        // BaseQuickAdapter.
        if (parent != null && parent is RecyclerView) {
            val adapter = parent.adapter
            if (adapter != null && adapter is BaseQuickAdapter<*, * >) {
                return adapter
            }
        }
        return null
    }


    val messageListener: ChatMessageCallbacks?
        get() {
            val adapter = getAdapter2()
            // Only an IMMessageAdapter carries the message handler, so any other adapter, or none,
            // gives null.
            if (adapter is IMMessageAdapter) {
                return adapter.messageHandler
            }
            return null
        }

    /**
     * 更新已读未读
     */
    fun updateReadState() {
        getView<ImageView>(R.id.chat_read)?.apply {
            // The mark shows only when the contact enables it. It shows the read icon if the other
            // side read the message, the unread icon if the message was sent, and is hidden
            // otherwise.
            if (imContact.isShowRead == true) {
                showView()
                if (message?.isOppositeRead() == true) {//对方已读
                    setImageResource(R.drawable.ic_msg_read)
                } else if (message?.isSent() == true) {//发送成功
                    setImageResource(R.drawable.ic_msg_unread)
                } else {
                    setGone()
                }
            } else {
                setGone()
            }
        }
    }

    fun updateSendStates() {
        getView<UserChatView>(R.id.right_chat_container)?.let { view ->
            message?.let {
                val state = it.state
                // Only a RightUserChatView carries a send-state view, so other container types are
                // left unchanged.
                if (view is RightUserChatView && view.msgSendStatesView != null) {
                    MessageStatesKt.updateStatusView(view.msgSendStatesView!!, state)
                }
            }
        }
        //判断是否是自己发送的消息，并且存在发送状态
        getView<MessageStatesView>(R.id.content_send_states_right)?.let {
            message?.run {
                // State 1 shows loading with no click action. State 5 or 0 shows the fail icon
                // with a HolderClickListener. Any other state hides the view and removes the
                // listener.
                when (state) {
                    1 -> {
                        it.showView()
                        it.showLoading()
                        it.setOnClickListener(null)
                    }
                    5, 0 -> {
                        it.showView()
                        it.hideStates()
                        it.failIcon?.visibility = View.VISIBLE
                        it.setOnClickListener(HolderClickListener(this@IMViewHolder, 0))
                    }
                    else -> {
                        it.setGone()
                        it.hideStates()
                        it.setOnClickListener(null)
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
