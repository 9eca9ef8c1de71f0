/*
 * Interceptor chain for IM messages. proceed calls interceptors[index] with a chain advanced by
 * one and returns its result, and a null interceptor list or running past the end throws
 * IllegalArgumentException.
 */
package app.im.interceptor

import club.dratenia.mgvoice.m_message.message.IMBaseMessage

class MessageChain(val index: Int, @JvmField val message: IMBaseMessage, val interceptors: List<MessageInterceptor>?) {

    fun proceed(message: IMBaseMessage): IMBaseMessage {
        val interceptors = requireNotNull(interceptors)
        if (index >= interceptors.size) {
            throw IllegalArgumentException("越界了：index:$index,size：${interceptors.size}")
        }
        val newChain = MessageChain(index + 1, message, interceptors)
        val interceptor = interceptors[index]
        return interceptor.intercept(newChain)
    }
}
