package room.presenter

import androidx.lifecycle.LifecycleCoroutineScope
import app.room.contract.BaseRoomPresenter
import app.room.contract.EnterRoomArg
import app.room.contract.RoomMessageFilter
import app.room.contract.RoomView
import app.room2.SelectionState
import eventbus.EventBus
import club.dratenia.mgvoice.core.arouter.provider.usercenter.ObservableUser
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.AppContentHolder
import club.dratenia.mgvoice.m_room.model.RoomRebateMessage
import club.dratenia.mgvoice.m_room.model.message.BaseRoomMessage
import club.dratenia.mgvoice.m_room.model.message.CrystalAwardListMessage
import club.dratenia.mgvoice.m_room.model.message.CrystalAwardMessage
import club.dratenia.mgvoice.m_room.model.message.CrystalAwardMessageBind
import club.dratenia.mgvoice.m_room.model.message.IChatProcess
import club.dratenia.mgvoice.m_room.model.message.IUserMessage
import club.dratenia.mgvoice.m_room.model.message.RoomAtMessage
import club.dratenia.mgvoice.m_room.model.message.RoomChatBaseMessage
import club.dratenia.mgvoice.m_room.model.message.RoomDynamicExpressionMessage
import club.dratenia.mgvoice.m_room.model.message.RoomGiftInfoMessage
import club.dratenia.mgvoice.m_room.model.message.RoomRedPacketResultMessage
import club.dratenia.mgvoice.m_room.model.message.game.RoomGameMessage
import club.dratenia.mgvoice.m_room.room.RoomActivity
import util.bounded.BoundedLinkedList
import androidx.collection.LruCache

/**
 * Handles every IChatProcess message for the room and keeps the on-screen chat list and a shared
 * per-user cache in step.
 */
class ChatMessageHandler(owner: LifecycleCoroutineScope) : BaseRoomPresenter(owner),
    RoomMessageFilter {

    /**
     * 房间聊天消息列表
     */
    val messages = BoundedLinkedList<BaseRoomMessage>()

    /**
     * Holds one ObservableUser per user id, so every message from the same sender points at the
     * same instance and sees later profile updates.
     */
    val userCache = LruCache<String, ObservableUser>(1000)


    override fun accept(message: BaseRoomMessage): Boolean {
        return message is IChatProcess
    }

    /**
     * Messages that cannot show on screen are dropped here and never reach the list or the view.
     */
    override fun dispatch(message: BaseRoomMessage) {
        if (message is IChatProcess && message.canShowOnScreen()) {
            if (message is RoomRebateMessage) {
                message.roomId = getRoomId()
            }
            updateMessage(message)
        }
    }

    override fun enterRoom(enterRoomArg: EnterRoomArg, roomView: RoomView?) {
        enterCallback = roomView
        // Re-entering the same room keeps the existing history and only re-binds the floating
        // message list; only a room change clears it.
        if (!enterRoomArg.roomChanged) {
            if (roomView is RoomActivity) roomView.floatingPresenter?.setupMessageList()
            return
        }
        messages.clear()
    }

    override fun clearEnterCallback() {
        super.clearEnterCallback()
        userCache.trimToSize(-1)
    }

    private fun addMessage(message: BaseRoomMessage) {
        if (message is IUserMessage) {
            message.fromUser?.let { user ->
                val selfUser = UserCenterManager.getUser()
                // The null check keeps a sender with no id from matching a self user that also has
                // no id.
                if (user.id != null && user.id == selfUser?.id) {
                    selfUser?.let {
                        // Own messages take the self user instance after updating it, so the cache
                        // never holds a second copy of the current user.
                        UserCenterManager.update(user)
                        message.fromUser = it
                    }
                } else {
                    // Senders with a null or empty id skip the lookup and always get a fresh
                    // ObservableUser.
                    var result = if (user.id?.isNotEmpty() == true) userCache.get(user.id) else null
                    if (result == null) {
                        result = ObservableUser().also { it.copyUser(user) }
                        user.id?.let { userCache.put(it, result) }
                    } else {
                        // Refreshing the cached instance in place updates the sender on older
                        // messages too.
                        result.copyUser(user)
                    }
                    message.fromUser = result
                }
            }
        }
        messages.add(message)
    }

    private fun isFromOthers(message: BaseRoomMessage): Boolean {
        // Gift messages always count as unread, even when sent by the current user.
        if (message is RoomGiftInfoMessage) {
            return true
        }
        if (message is RoomChatBaseMessage) {
            return message.user?.id != UserCenterManager.getId()
        }
        return false
    }

    private var messageCount = 0

    private fun updateMessage(message: BaseRoomMessage) {
        if (message is CrystalAwardListMessage) {
            val content = message.content
            val limit = content?.limit ?: 0
            val awardBind = CrystalAwardMessageBind()
            awardBind.results = content?.results
            // Returns before any row is built when there are no results; limit is 0 only when
            // content is null.
            val awardResultData = content?.results ?: return
            val messageAwards = ArrayList<BaseRoomMessage>()
            var remaining = limit
            var index = 0
            for (result in awardResultData) {
                index++
                if (--remaining < 0) continue
                result.bindData = awardBind
                result.showViewMore = false
                result.currentLv = content.currentLv
                result.messageId = (messages.size + index).toLong()
                result.seq = message.seq
                messageAwards.add(result)
            }

            //受奖人超过显示数量时，显示更多
            if (awardResultData.size > limit) {
                // The "view more" row gets id messages.size, below the result rows, although it is
                // added after them.
                val awardMessage = CrystalAwardMessage()
                awardMessage.bindData = awardBind
                awardMessage.showViewMore = true
                awardMessage.messageId = messages.size.toLong()
                awardMessage.awardUser = message.content?.hostUser
                awardMessage.currentLv = content.currentLv
                awardMessage.seq = message.seq
                messageAwards.add(awardMessage)
            }

            val selectState = SelectionState()
            var unRead = 0
            messageAwards.forEach { awardItem ->
                if (!isFiltered(awardItem) && !messages.contains(awardItem)) {
                    if (isFromOthers(awardItem)) unRead++
                    //添加消息
                    addMessage(awardItem)
                    if (isAtMe(awardItem)) {
                        selectState.selected += 1
                        // Index points at the first at-me row added in this batch; selected counts
                        // all of them.
                        if (selectState.index < 0) {
                            selectState.index = messages.size - 1
                        }
                    }
                }
            }
            // Called even when every row was filtered or already present.
            enterCallback?.showMessages(unRead, messages, selectState)
        } else {

            if (!isFiltered(message)) {
                var unreadCount = 0
                val selectState = SelectionState()
                if (isFromOthers(message)) {
                    unreadCount++
                }

                // A consumed message only updates older messages and is never added or shown.
                if (message.consumeMessage()) {
                    updateOldMessage(message)
                    return
                }

                updateOldMessage(message)

                //添加消息
                val added = !messages.contains(message)
                if (added) {
                    addMessage(message)
                }
                if (added && isAtMe(message)) {
                    selectState.selected = 1
                    selectState.index = messages.size - 1
                }
                enterCallback?.showMessages(if (added) unreadCount else 0, messages, selectState)
            }
        }
    }

    private fun isAtMe(message: BaseRoomMessage): Boolean {
        if (isFromOthers(message)) {
            // Only type 25 messages from others that cast to RoomAtMessage can mention the current
            // user.
            if (message.messageType == 25) {
                val atMessage = message as? RoomAtMessage
                return atMessage?.content?.atUsers?.any {
                    UserCenterManager.isMe(it?.id)
                } ?: false
            }
        }
        return false
    }

    /**
     * Outside RoomActivity only the red packet rule applies.
     */
    fun isFiltered(message: BaseRoomMessage): Boolean {
        /**
         * 过滤没有中奖人的红包结果消息
         */
        if (message is RoomRedPacketResultMessage) {
            if (message.resultData?.openResult?.winners.isNullOrEmpty()) {
                return true
            }
        }

        val roomView = enterCallback
        if (roomView is RoomActivity) {
            if (roomView.isMuted(UserCenterManager.getId())) {
                // While the current user is muted and either emoji experiment is on, their own
                // game and dynamic expression messages are hidden.
                if (AppContentHolder.emojiABTest.upMicBeforeShowEmojiPanel() || AppContentHolder.emojiABTest.upMicBeforeEmojiClick()) {
                    if (message is RoomGameMessage && message.fromUser?.isMe() == true) {
                        return true
                    }
                    if (message is RoomDynamicExpressionMessage && message.fromUser?.isMe() == true) {
                        return true
                    }
                }
            }

            val mutedFollower = if (roomView is RoomActivity) {
                roomView.roomState.followers.any { it.user?.id == message.messageUserId }
            } else false
            // Dynamic expressions from any user in listFollowers are hidden.
            if (mutedFollower && message is RoomDynamicExpressionMessage) {
                return true
            }
        }

        return false
    }

    private fun updateOldMessage(message: BaseRoomMessage) {
        if (message.isNeedUpdateOldMessage) {
            // Scans the whole list without stopping, so every message sharing the old seq is
            // updated and each index is posted.
            for (i in 0 until messages.size) {
                val oldMessage = messages[i]
                if (message.oldMessageSeq() == oldMessage.seq) {
                    oldMessage.updateMessage(message)
                    EventBus.instance.post("tag_room_message_update", Pair(i, oldMessage))
                }
            }
        }
    }
}
