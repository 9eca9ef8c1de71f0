/*
 * Holds the shared state of the receive pipeline: a bounded queue of incoming messages, the
 * executors, the running flag read by ReceiveLoop, and the interceptor set ordered by
 * PriorityComparator.
 */
package app.im.receive

import chat.message.MessageInterceptor
import club.dratenia.mgvoice.m_message.message.IMBaseMessage
import java.util.concurrent.ConcurrentSkipListSet
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue

class MessageReceiver {
    var running: Boolean = false
    /**
     * The queue holds at most 500 messages: once it is full, put blocks and offer fails.
     */
    val queue: LinkedBlockingQueue<IMBaseMessage> = LinkedBlockingQueue(500)
    var executor: ExecutorService = Executors.newSingleThreadExecutor()
    var secondaryExecutor: ExecutorService? = Executors.newSingleThreadExecutor()
    /**
     * A skip-list set keeps only one of any interceptors the comparator rates equal, and its
     * iterator does not throw ConcurrentModificationException if the set changes during iteration.
     */
    val processors: ConcurrentSkipListSet<MessageInterceptor> = ConcurrentSkipListSet<MessageInterceptor>(
        MessageInterceptor.PriorityComparator()
    )
}
