/*
 * Serves as a callback whose behavior is chosen by type, with owner and extra cast differently in
 * each branch. Type 0 loads a ChatMessageBuffer into a one-to-one chat fragment, may send a read
 * receipt, posts a list refresh and stops the refresh spinner. Other types forward a Boolean to a
 * (Boolean) -> Unit callback for an OvoSession.
 */
package app.chat.handlers2

import app.im.invite.ChatMessageBuffer
import app.util3.ServerClock
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.m_message.data.IMManager
import club.dratenia.mgvoice.m_message.message.IMChatMessage
import club.dratenia.mgvoice.m_message.message.IMReadInfo
import club.dratenia.mgvoice.m_message.ui.IMRefreshLayout
import club.dratenia.mgvoice.m_message.ui.message.ChatToPersonFragment
import ovo.call.flow.OvoSession
import ovo.call.flow.OvoCallUtil.resolveCostSource

class ChatLoadCallback : (Any?) -> Any? {

    private val owner: Any
    private val type: Int
    private val extra: Any

    constructor(owner: Any, type: Int, extra: Any) {
        this.owner = owner
        this.type = type
        this.extra = extra

    }

    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                val fragment = owner as ChatToPersonFragment
                val refreshLayout = extra as IMRefreshLayout
                // A null buffer ends the call with Unit and leaves the adapter untouched.
                val list = p1 as ChatMessageBuffer?
                list ?: return Unit
                if (fragment.recyclerView == null) {
                    return Unit
                }
                // This is read before the data swap, so the refresh runnable learns whether item 0
                // was the first visible item.
                val isFirstMessage = fragment.layoutManager.findFirstVisibleItemPosition() == 0
                val oldMessages = fragment.messageAdapter.data
                // isNewData is true only when the adapter held no messages before this load, for
                // example on the first delivery.
                val isNewData = oldMessages.isEmpty()
                // The adapter's list is cleared and refilled in place, so the buffer's messages
                // replace the earlier ones instead of being appended.
                oldMessages.clear()
                oldMessages.addAll(list.messages)
                if (list.messages.isNotEmpty()) {
                    val last = list.messages[list.messages.size - 1]
                    fragment.draftText = last.localId
                    val latestMsg = list.messages.firstOrNull { !it.isFromMe }
                    if (latestMsg != null) {
                        val contact = fragment.contact
                        if (contact != null) {
                            // Report the first message from the other side as read, once per message
                            if (contact.isShowRead == true && latestMsg.localId != contact.lastReadMsgId) {
                                val currentId = UserCenterManager.getId()
                                val chatManager = fragment.chatManager
                                val readInfo = IMReadInfo(latestMsg.localId, latestMsg.timeMs)
                                // The receipt goes from the current user to latestMsg.contactId in
                                // the same session type. It is timestamped with ServerClock's
                                // elapsed millis and carries the read message's id and time.
                                val readMessage = IMChatMessage(
                                    104,
                                    currentId,
                                    currentId,
                                    latestMsg.contactId,
                                    latestMsg.sessionType,
                                    ServerClock.instance.elapsedMillis
                                )
                                readMessage.localId = IMChatMessage.buildHashKey(readMessage.contactId, currentId, ServerClock.instance.elapsedMillis.toString(), readInfo.hashCode().toString())
                                readMessage.data = readInfo
                                chatManager.sendMessage(readMessage)
                                // The id is stored before the contact status is rewound; the
                                // inequality check above compares against it on the next load.
                                contact.lastReadMsgId = latestMsg.localId
                                IMManager.getInstance().rewindContactStatus(contact)
                            }
                        }
                    }
                }
                val members = list.pending
                val rv = fragment.recyclerView
                if (rv != null) {
                    rv.post(RefreshMessagesRunnable(fragment, members, isNewData, isFirstMessage, rv))
                }
                val status = list.status
                // The spinner stops only for status 1 or 2; other status values leave it as it is.
                if (status == 2 || status == 1) {
                    refreshLayout.setRefreshing(false)
                }
            }
            else -> {
                val session = owner as OvoSession
                @Suppress("UNCHECKED_CAST")
                val isLocal = extra as (Boolean) -> Unit
                val result = p1 as Boolean?
                val n = resolveCostSource(session, null)
                // When resolveCostSource returns true the callback is skipped; otherwise the
                // Boolean result is passed on.
                if (n) {
                    return Unit
                }
                isLocal.invoke(result!!)
            }
        }
        return Unit
    }
}
