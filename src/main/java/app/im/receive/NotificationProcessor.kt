/*
 * Shows a system notification for each chat message in state 3 that is meant for a chat, then
 * updates the launcher badge once the notification is built. process always returns the message
 * unchanged; on the main thread it notifies at once, and on other threads it posts the same work
 * through EventBus. The nested NotificationCallback receives the built notification and reads the
 * processor's repository and lastContactHash to choose the badge count. The static enabled flag
 * turns notifications off for every instance.
 */
package app.im.receive

import android.app.Notification
import android.content.Context
import app.badge.BadgeManager
import app.chat.view.isMainThread
import app.common.context.AppContextHolder
import app.image.EventBus
import app.notify.NotificationHelper
import app.room.visitor.VisitorHolder
import storage.KeyValueStore
import chat.message.MessageInterceptor
import club.dratenia.mgvoice.m_message.data.IMManager
import club.dratenia.mgvoice.m_message.message.IMBaseMessage
import club.dratenia.mgvoice.m_message.message.IMChatMessage
import im.notification.config.ImNotificationChannelConfig
import im.notification.config.MessageNotification

class NotificationProcessor(
    private val context: Context,
    private val repository: IMManager
) : MessageInterceptor {
    private val notifier = NotificationHelper(context)
    /**
     * Holds the hash of the contact seen in the first notification callback. It is set once and
     * not reset in this class, so later badge counts depend on whether a message comes from that
     * same contact.
     */
    private var lastContactHash: Int? = null

    companion object {
        /**
         * Marked volatile so that a change made on one thread is seen by a process call or posted
         * runnable on another. When false, no notification is shown, but messages still pass
         * through.
         */
        @Volatile
        @JvmField
        var enabled: Boolean = true
    }

    class NotificationCallback(
        private val processor: NotificationProcessor,
        private val message: IMBaseMessage
    ) : Function1<Notification, Unit> {
        
        override fun invoke(notification: Notification) {
            val ctx = processor.context
            val repo = processor.repository
            
            // The first callback fixes the reference contact, so that call always takes the
            // same-contact branch below.
            if (processor.lastContactHash == null) {
                processor.lastContactHash = (message as IMChatMessage).contactId.hashCode()
            }
            
            val lastHash = processor.lastContactHash
            val msg = message as IMChatMessage
            val currentHash = msg.contactId.hashCode()
            
            if (lastHash != null && lastHash == currentHash) {
                // Same contact as the first notified one: badge shows visitors plus all unread
                val visitorData = VisitorHolder.visitorData
                val visitorCount = visitorData.count

                var totalUnread = 0
                val unreadCounts = repo.unreadCounts
                val entries = unreadCounts.entries
                
                // For example, 2 visitors and unread counts {a: 3, b: 1} give a badge of 6.
                for (entry in entries) {
                    val count = entry.value as Number
                    totalUnread += count.toInt()
                }
                
                val totalCount = visitorCount + totalUnread
                
                BadgeManager.updateBadge(ctx, totalCount, notification)
            } else {
                // For any other contact, the badge shows only that contact's unread count.
                val contactId = msg.contactId
                val unreadCount = repo.getUnreadCount(contactId)
                BadgeManager.updateBadge(ctx, unreadCount, notification)
            }
        }
    }

    override fun accepts(message: IMBaseMessage): Boolean {
        return message is IMChatMessage
    }

    override fun process(message: IMBaseMessage): IMBaseMessage {
        val isMain = isMainThread()
        
        if (isMain) {
            if (message is IMChatMessage) {
                val msg = message
                // Only messages meant for a chat and in state 3 produce a notification; anything
                // else is returned at once.
                if (!msg.isForChat()) return message
                if (msg.state != 3) return message
                
                if (enabled) {
                    // The id is derived from the contact's hash, so every message from one contact
                    // is shown under the same notification id.
                    val notificationId = msg.contactId.hashCode()
                    val contactId = msg.contactId
                    val unreadCount = repository.getUnreadCount(contactId)
                    
                    val config = MessageNotification(AppContextHolder.getAppContext(), msg)
                    val channelConfig = ImNotificationChannelConfig.INSTANCE
                    
                    // Both settings default to true, so sound and vibration stay on until the user
                    // turns them off.
                    val audioEnabled = KeyValueStore.getInstance("")
                        .getBoolean("notify_message_audio", true)
                    val vibrateEnabled = KeyValueStore.getInstance("")
                        .getBoolean("notify_message_vibrate", true)
                    
                    // The callback carries this message so the badge can be computed for its
                    // contact after the notification is built.
                    val callback = NotificationCallback(this, msg)
                    
                    notifier.showNotification(
                        notificationId,
                        config,
                        channelConfig,
                        audioEnabled,
                        vibrateEnabled,
                        callback
                    )
                }
            }
            return message
        }
        
        // Off the main thread the same handling is posted instead of run directly
        val runnable = object : Runnable {
            override fun run() {
                // These checks match the main-thread branch but run only when the runnable
                // executes, so enabled is read at that later time.
                if (message !is IMChatMessage) return
                
                val msg = message
                if (!msg.isForChat()) return
                if (msg.state != 3) return
                
                if (enabled) {
                    val notificationId = msg.contactId.hashCode()
                    val contactId = msg.contactId
                    val unreadCount = repository.getUnreadCount(contactId)
                    
                    val config = MessageNotification(AppContextHolder.getAppContext(), msg)
                    val channelConfig = ImNotificationChannelConfig.INSTANCE
                    
                    val audioEnabled = KeyValueStore.getInstance("")
                        .getBoolean("notify_message_audio", true)
                    val vibrateEnabled = KeyValueStore.getInstance("")
                        .getBoolean("notify_message_vibrate", true)
                    
                    val callback = NotificationCallback(this@NotificationProcessor, msg)
                    
                    notifier.showNotification(
                        notificationId,
                        config,
                        channelConfig,
                        audioEnabled,
                        vibrateEnabled,
                        callback
                    )
                }
            }
        }
        
        // process returns before the posted work runs, so the notification appears some time after
        // this call.
        EventBus.post(runnable)
        
        return message
    }

    override fun priority(): Int {
        return 90
    }

    override fun close() {
        // cancelAll removes every notification the app has posted through this manager, not only
        // chat ones.
        notifier.notificationManager.cancelAll()
    }
}
