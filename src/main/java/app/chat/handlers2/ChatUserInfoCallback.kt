/*
 * Applies a fetched chat user profile to the one-to-one chat screen and then refreshes the message
 * list. A non-null profile notifies the contact listener and updates the in-room view from the
 * user cache. It also copies session info into the fragment's contact when IMManager has no
 * contact for that user id. The input bar's visibility is set and an adapter refresh is queued
 * after the next layout, whether or not a profile arrived.
 */
package app.chat.handlers2

import android.view.View
import club.dratenia.mgvoice.core.model.ChatUserBean
import club.dratenia.mgvoice.m_message.data.IMManager
import club.dratenia.mgvoice.m_message.message.IMContact
import club.dratenia.mgvoice.m_message.ui.message.ChatToPersonFragment
import club.dratenia.mgvoice.m_message.ui.message.NotifyAdapterRunnable
import club.dratenia.mgvoice.m_message.ui.widget.ChatBottomView
import app.chat.user.UserCache
import app.chat.view.runAfterLayout

class ChatUserInfoCallback(
    private val sessionView: ChatBottomView,
    private val fragment: ChatToPersonFragment,
    private val contact: IMContact
) : (ChatUserBean?) -> Unit {
    override operator fun invoke(chatUserBean: ChatUserBean?) {
        if (chatUserBean != null) {
            fragment.contactListener?.onContactChanged(contact)
            val userInfo = chatUserBean.user
            if (userInfo != null) {
                val id = userInfo.id
                if (id != null) {
                    fragment.inRoomView?.updateUser(UserCache.getCachedUser(id))
                }
            }
            val imManager = IMManager.getInstance()
            val userId = chatUserBean.user?.id ?: ""
            if (imManager.getContact(userId) == null) {
                fragment.contact?.updateSessionInfo(chatUserBean.session)
            }
        }
        // Only an explicit false hides the input bar. A null profile, session or flag leaves the
        // bar visible.
        val isHideText = chatUserBean?.session?.is_show_send == false
        sessionView.visibility = if (isHideText) View.GONE else View.VISIBLE
        fragment.recyclerView?.runAfterLayout(NotifyAdapterRunnable(fragment)::run)
    }
}
