/*
 * Network step of the publish chain. When disconnected it asks for a reconnect without sending,
 * and when connected it tries to publish. Either failure sets a chat message's state to 5, and
 * every path continues the chain with the same message.
 */
package app.message.intercept

import club.dratenia.mgvoice.m_message.message.IMBaseMessage
import club.dratenia.mgvoice.m_message.message.IMChatMessage
import app.im.publish.MessagePublisher

/**
 * 发布网络拦截，拦截协程实现：
 * 未连接时触发重连，更新消息状态后继续执行；
 * 已连接时发送消息，发送出错则更新消息状态后继续执行
 */
internal suspend fun interceptNet(chain: PublishInterceptorChain): IMBaseMessage {
    val message = chain.message
    if (MessagePublisher.getInstance().isConnected().not()){
        MessagePublisher.getInstance().connection?.reconnect()
        if (message is IMChatMessage) {
            message.state = 5
        }
        return chain.proceed(message)
    }
    var published = false
    try {
        MessagePublisher.getInstance().publishMessage(message)
        // This is reached only when publishMessage returns without throwing.
        published = true
    } catch (e: Exception) {
        e.printStackTrace()
    }
    if (published) {
        return chain.proceed(message)
    }
    if (message is IMChatMessage) {
        message.state = 5
    }
    return chain.proceed(message)
}
