package club.dratenia.mgvoice.m_message.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.common.context.AppContextHolder
import app.im.coroutine.RefreshContactsCoroutine
import app.im.coroutine.loadSessionMessages
import app.im.coroutine.updateContactInMemory
import app.im.invite.ChatMessageBuffer
import app.im.invite.ContactChatMessage
import app.im.publish.MessagePublisher
import app.im.receive.MessageInsertTask
import app.im.receive.MessageReceiver
import app.im.receive.ReceiveLoop
import app.message.intercept.PublishInterceptorChain
import app.room.visitor.VisitorCountLiveData
import chat.message.MessageFactory
import chat.message.MessageInterceptor
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.m_message.message.IMBaseMessage
import club.dratenia.mgvoice.m_message.message.IMChatMessage
import club.dratenia.mgvoice.m_message.message.IMContact
import imcore.IMessageManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

/**
 * The IM core of the logged-in user: the connection's state, the sessions (contacts with their
 * last message), the unread counts, the messages of each opened conversation, the receive loop
 * that hands incoming messages to the processors, and the publish chain that sends messages.
 */
class IMManager private constructor() : IMessageManager {

    /** Publishing runs on one thread, so messages leave in the order they were sent. */
    private val publishDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    @JvmField
    var scope: CoroutineScope? = null

    @JvmField
    var database: ChatMessageRepository? = null

    /** The publish interceptors, in the order doInit adds them. */
    val pendingMessages = ArrayList<MessageFactory>()

    /** The incoming queue and its processors. */
    val receiverDispatcher = MessageReceiver()
    var receiveLoop = Thread(ReceiveLoop(receiverDispatcher), "im-receive")

    /** Connection state posted by ImConnection. */
    val stateLiveData = MutableLiveData<Int>()

    /** The family red dot count (IMDataManager.updateFamilyRedDot / getFamilyRedDotLiveData). */
    @JvmField
    val unreadCountLiveData = CountLiveData()

    /** Total unread of all sessions (IMDataManager.allUnreadNum). */
    @JvmField
    val visitorCountLiveData = VisitorCountLiveData()

    /** Sessions by contact id. */
    @JvmField
    val sessionMap = ConcurrentHashMap<String, ContactChatMessage>()

    /** The sessions; sessionListLiveData (also contactLiveData) publishes them sorted. */
    @JvmField
    var contactList: List<ContactChatMessage> = emptyList()

    @JvmField
    val sessionListLiveData = MutableLiveData<List<ContactChatMessage>>()

    @JvmField
    val contactLiveData = sessionListLiveData

    /** Number of sessions, observed by the contact list's header. */
    val mediator = MediatorLiveData<Int>().apply {
        addSource(sessionListLiveData) { value = it.size }
    }

    /** Unread count by contact id. */
    val unreadCounts = ConcurrentHashMap<String, Int>()

    /** The messages of each opened conversation, by contact id. */
    val messageLiveData = ConcurrentHashMap<String, MutableLiveData<ChatMessageBuffer>>()

    /** The conversation on screen: its new messages are posted to messageBuffer. Each buffer is newest first. */
    private var openContactId: String? = null
    val messageBuffer = MutableLiveData<IMChatMessage>()

    fun getCountLiveData(): CountLiveData = unreadCountLiveData

    fun addReceiver(processor: MessageInterceptor) {
        receiverDispatcher.processors.add(processor)
    }

    /** Hands a received message to the processors; past the queue's 500 it waits for room. */
    fun dispatchMessage(message: IMBaseMessage) {
        receiverDispatcher.executor.execute(MessageInsertTask(receiverDispatcher, message))
    }

    /** Opens the store and the connection of the logged-in user (once per login). */
    fun connect() {
        if (scope != null) {
            MessagePublisher.getInstance().connection?.reconnect()
            return
        }
        val newScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        scope = newScope
        newScope.launch {
            Companion.doInit(AppContextHolder.appContext, this@IMManager, UserCenterManager.getId())
        }
    }

    fun onLogout() {
        scope?.cancel()
        scope = null
        MessagePublisher.getInstance().close()
        receiveLoop.interrupt()
        receiveLoop = Thread(ReceiveLoop(receiverDispatcher), "im-receive")
        receiverDispatcher.processors.clear()
        receiverDispatcher.queue.clear()
        pendingMessages.clear()
        database?.close()
        database = null
        sessionMap.clear()
        unreadCounts.clear()
        messageLiveData.clear()
        openContactId = null
        syncFromDb()
        updateTotalUnread()
    }

    /** Sends a message through the publish interceptors (store, upload, publish, stat). */
    override fun sendMessage(message: IMBaseMessage) {
        val sendScope = scope ?: return
        sendScope.launch(publishDispatcher) {
            PublishInterceptorChain(message, pendingMessages, 0).proceed(message)
        }
    }

    /** Stores a chat message and updates its session and conversation in memory. */
    fun saveMessage(message: IMChatMessage): Long {
        val rowId = database?.messageDao?.insertMessage(message) ?: -1L
        onChatMessage(message)
        return rowId
    }

    /** A message shown only on this device (e.g. the guide gift row): memory only. */
    fun addLocalMessage(message: IMChatMessage) {
        onChatMessage(message)
    }

    fun updateMessage(message: IMChatMessage) {
        updateMsgInMemory(message)
        scope?.launch(Dispatchers.IO) { database?.messageDao?.saveMessage(message) }
    }

    /** Replaces the stored copy of the message (same localId) in its conversation; a deleted one leaves it. */
    fun updateMsgInMemory(message: IMChatMessage) {
        val liveData = messageLiveData[message.contactId] ?: return
        val buffer = liveData.value ?: return
        val index = buffer.messages.indexOf(message)
        if (index >= 0) {
            if (message.isDelete()) buffer.messages.removeAt(index) else buffer.messages[index] = message
            liveData.postValue(buffer)
        }
    }

    private fun onChatMessage(message: IMChatMessage) {
        val contactId = message.contactId
        if (contactId.isEmpty()) return
        messageLiveData[contactId]?.let { liveData ->
            val buffer = liveData.value ?: ChatMessageBuffer(contactId, ArrayList())
            val index = buffer.messages.indexOf(message)
            if (index >= 0) {
                buffer.messages[index] = message
            } else {
                buffer.messages.add(0, message)
            }
            liveData.postValue(buffer)
        }
        if (contactId == openContactId) {
            messageBuffer.postValue(message)
        }
        val session = sessionMap[contactId]
        if (session != null) {
            session.contact.updateMessageInfo(message)
            val last = session.message
            if (last == null || last.timeMs <= message.timeMs) {
                session.message = message
            }
            syncFromDb()
        } else if (message.needCreateSession() && message.canBeDisplayWell()) {
            // A new contact is listed, then its user and session details are fetched.
            val session = ContactChatMessage(IMContact(UserCenterManager.getId(), message), message)
            scope?.launch { updateContactInMemory(this@IMManager, session) }
        }
        if (message.needIncreaseUnreadNum() && contactId != openContactId) {
            unreadCounts[contactId] = (unreadCounts[contactId] ?: 0) + 1
            updateTotalUnread()
        }
    }

    /** Publishes the sessions, sorted, from sessionMap (on the main thread). */
    fun syncFromDb() {
        contactList = ArrayList(sessionMap.values)
        GlobalScope.launch(Dispatchers.Main, block = RefreshContactsCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Publishes the opened conversation again (after its messages changed). */
    fun updateSessionLiveData() {
        val contactId = openContactId ?: return
        messageLiveData[contactId]?.let { it.postValue(it.value) }
    }

    /** Loads the stored sessions into memory. */
    suspend fun refreshSessions() {
        val contacts = database?.queryListWithRetry().orEmpty().filterIsInstance<IMContact>()
        for (contact in contacts) {
            if (!sessionMap.containsKey(contact.contactId)) {
                val last = database?.queryMessageWithRetry(contact.lastMessageLocalId)
                sessionMap[contact.contactId] = ContactChatMessage(contact, last)
            }
            unreadCounts[contact.contactId] = database?.countWithRetry(contact.contactId) ?: 0
        }
        syncFromDb()
        updateTotalUnread()
    }

    fun updateTotalUnread() {
        visitorCountLiveData.postValue(unreadCounts.values.sum())
    }

    fun getUnreadCount(contactId: String): Int = unreadCounts[contactId] ?: 0

    fun getContact(contactId: String): IMContact? = sessionMap[contactId]?.contact

    /** Stores the contact's changed state (e.g. its last read message). */
    fun rewindContactStatus(contact: IMContact) {
        sessionMap[contact.contactId]?.contact?.lastReadMsgId = contact.lastReadMsgId
        scope?.launch(Dispatchers.IO) { database?.session?.insertContact(contact) }
    }

    /** The conversation is on screen: its unread count is cleared. */
    fun markSessionUnblock(contactId: String) {
        unreadCounts[contactId] = 0
        updateTotalUnread()
    }

    /** Makes contactId the conversation whose new messages go to messageBuffer (null: none, the chat closed). */
    fun setupSessionLiveData(contactId: String?) {
        openContactId = contactId
    }

    /** The messages of a conversation; the stored ones are loaded on the first call. */
    fun getMessageLiveData(contactId: String): LiveData<ChatMessageBuffer> {
        messageLiveData[contactId]?.let { return it }
        val liveData = MutableLiveData<ChatMessageBuffer>()
        messageLiveData[contactId] = liveData
        scope?.launch { createSessionAndLoad(this@IMManager, contactId) }
        return liveData
    }

    /**
     * Adds the page of stored messages older than beforeId (the oldest one loaded) to the end of
     * the conversation; status 1 when that page was the last.
     */
    fun loadMore(contactId: String, beforeId: String?) {
        val liveData = messageLiveData[contactId] ?: return
        scope?.launch {
            val older = withContext(Dispatchers.IO) {
                database?.queryPagedWithRetry(contactId, beforeId, PAGE_SIZE)
            }.orEmpty().filterIsInstance<IMChatMessage>()
            val buffer = liveData.value ?: ChatMessageBuffer(contactId, ArrayList())
            val known = HashSet(buffer.messages)
            buffer.messages.addAll(older.filter { it !in known })
            buffer.status = if (older.size < PAGE_SIZE) 1 else 2
            liveData.postValue(buffer)
        }
    }

    /** Family red dot count. */
    class CountLiveData : MutableLiveData<Int>() {
        fun updateUnread(count: Int) {
            postValue(count)
        }
    }

    /** Keeps the sessions, the conversations and the unread counts up to date with received messages. */
    inner class ManagerReceiver : MessageInterceptor {
        override fun priority(): Int = 50

        override fun accepts(message: IMBaseMessage): Boolean =
            message is IMChatMessage && message.isForChat()

        override fun process(message: IMBaseMessage): IMBaseMessage {
            if (message is IMChatMessage && !message.justIgnore()) {
                saveMessage(message)
            }
            return message
        }

        override fun close() {}
    }

    companion object {
        private val INSTANCE = IMManager()
        private const val PAGE_SIZE = 20

        @JvmStatic
        fun getInstance(): IMManager = INSTANCE

        /** Creates the conversation's buffer with its first page of stored messages. */
        @JvmStatic
        suspend fun createSessionAndLoad(manager: IMManager, contactId: String?): ChatMessageBuffer? {
            val id = contactId ?: return null
            val stored = withContext(Dispatchers.IO) { loadSessionMessages(manager, id) }.orEmpty()
            val liveData = manager.messageLiveData.getOrPut(id) { MutableLiveData() }
            val buffer = liveData.value ?: ChatMessageBuffer(id, ArrayList())
            val known = HashSet(buffer.messages)
            buffer.messages.addAll(stored.filter { it !in known }.sortedByDescending { it.timeMs })
            liveData.postValue(buffer)
            return buffer
        }
    }
}
