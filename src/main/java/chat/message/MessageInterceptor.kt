/*
 * Contract for message interceptors: each gives a priority, says whether it accepts a message, and
 * returns a processed message or null.
 */
package chat.message

import club.dratenia.mgvoice.m_message.message.IMBaseMessage
import app.im.invite.RecordCleanupDelegate

interface MessageInterceptor : RecordCleanupDelegate {

    fun priority(): Int

    fun accepts(message: IMBaseMessage): Boolean

    fun process(message: IMBaseMessage): IMBaseMessage?

    class PriorityComparator : Comparator<MessageInterceptor?> {
        override fun compare(o1: MessageInterceptor?, o2: MessageInterceptor?): Int {
            if (o1 == null && o2 == null) return 0
            // A null interceptor sorts before any other, and otherwise lower priority() values
            // come first.
            if (o1 == null) return -1
            if (o2 == null) return 1

            return o1.priority().compareTo(o2.priority())
        }
    }
}
