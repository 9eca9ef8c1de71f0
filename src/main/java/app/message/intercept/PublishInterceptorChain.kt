/*
 * Walks a list of MessageFactory interceptors in order: proceed gives the message to the
 * interceptor at index, together with a new chain one step further on that this interceptor can
 * proceed with.
 */
package app.message.intercept

import club.dratenia.mgvoice.m_message.message.IMBaseMessage
import chat.message.MessageFactory

/**
 * 发布拦截链
 */
class PublishInterceptorChain(
    val message: IMBaseMessage,
    private val interceptors: ArrayList<MessageFactory>,
    private val index: Int
) {

    /**
     * 继续执行，产生一个新的链，传递下去并执行
     * @param message IMBaseMessage 经过发布拦截处理后的消息
     */
    fun proceed(message: IMBaseMessage): IMBaseMessage {
        return if (index >= interceptors.size) {
            message
        } else {
            val next = PublishInterceptorChain(message, interceptors, index + 1)
            // A null result from an interceptor ends publishing with IllegalArgumentException.
            interceptors[index].createMessage(next) ?: throw IllegalArgumentException("Required value was null.")
        }
    }

}
