/*
 * Binds the room's chat message list. setupMessageList fills the list once from the message
 * handler of the hosting activity, builds the adapter around the list's own messages collection,
 * and wires the click, long-click and scroll listeners. onRoomUpdated then pushes the room id and
 * creator id into every RoomMessageProvider registered on that adapter, so it reaches providers
 * only after setupMessageList has set messageList.adapter. onBind subscribes to the user center
 * live data for the lifetime of the room activity. While messageList is null, both
 * setupMessageList and onRoomUpdated do nothing.
 */
package app.room.action

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.common2.RoomMessageProvider
import app.image.EventBus
import app.observer.LiveDataObserver2
import app.room.adapter.RoomMemberCallback
import app.room2.MessageScrollListener
import app.room2.ScrollToEndTask
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.FullRoomBean
import club.dratenia.mgvoice.m_room.room.websocket.RoomMessageAdapter
import club.dratenia.mgvoice.m_room.room.widget.MessageListLayout
import torririx.getActivityFromView

class MessageListViewHolder(itemView : View) : BaseViewPresenter(itemView){

    /**
     * This class never assigns this field, so it must be set from outside before setupMessageList
     * or onRoomUpdated can have any effect.
     */
    var messageList : MessageListLayout? = null

    override fun onBind() {
        getRoomActivity()?.let {
            // The room activity is the lifecycle owner, so LiveData stops delivering to this
            // observer once that activity is destroyed.
            UserCenterManager.getLiveData()
                ?.observe(it, LiveDataObserver2(this, 1))
        }
    }

    override fun onRoomUpdated(bean: FullRoomBean) {
        // The provider registry is walked by index through keyAt/valueAt, and entries that are not
        // RoomMessageProvider are left untouched.
        messageList?.adapter?.providerDelegate?.let {
            it.getItemProviders()?.let {
                val size = it.size()
                for (i in 0 until size) {
                    val key = it.keyAt(i)
                    val value = it.valueAt(i)
                    if (value is RoomMessageProvider) {
                        // These values are overwritten on every room update, so providers always
                        // carry the latest room id and creator id.
                        value.subtitle = bean.id
                        value.remark = bean.creator_id
                    }
                }
            }
        }
    }

    fun setupMessageList() {
        messageList?.let {messageList ->
            val messages = messageList.messages
            val roomController = messageList.getActivityFromView()
            roomController?.let {
                // This guard stops a repeat setup: once messages exist and an adapter is attached,
                // a second call returns here instead of running addAll again and duplicating the
                // backlog.
                if (messages.isNotEmpty() && messageList.adapter != null) {
                    return
                }

                val chatMessageHandler = it.giftSendServer
                chatMessageHandler?.let {
                    getRoomActivity()?.let {roomActivity ->
                        messageList.roomActivity = roomActivity
                        // The chat message handler also serves as the list's scroll state.
                        messageList.scrollState = chatMessageHandler

                        val initialMessages = chatMessageHandler.messages
                        val messageCount = initialMessages.size

                        val recyclerView = messageList.recyclerView
                        // The handler's backlog is copied into the list's own collection, and the
                        // adapter below receives that same collection.
                        messages.addAll(initialMessages)

                        // The adapter's providers need the host's member callback; a host that does
                        // not implement RoomMemberCallback gets no message list.
                        val roomMemberCallback = messageList.getContext() as? RoomMemberCallback ?: return
                        val messageAdapter = RoomMessageAdapter(roomMemberCallback, roomActivity, messages)

                        messageAdapter.setOnItemChildClickListener(messageList)
                        messageAdapter.setOnItemChildLongClickListener(messageList)

                        messageList.adapter = messageAdapter

                        recyclerView?.adapter = messageAdapter
                        recyclerView?.addOnScrollListener( MessageScrollListener(messageList))
                        // The list scrolls to the end only when a backlog was copied. For example,
                        // 12 initial messages post ScrollToEndTask(layoutManager, 12). A layout
                        // manager that is not a LinearLayoutManager is passed as null.
                        if (messageCount > 0) {
                            val layoutManager = recyclerView?.layoutManager
                            EventBus.post(
                                ScrollToEndTask(if (layoutManager is LinearLayoutManager) layoutManager else null, messageCount)
                            )

                        }
                    }
                }
            }
        }
    }
}
