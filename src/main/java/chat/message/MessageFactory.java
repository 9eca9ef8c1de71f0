/*
 * Single-method contract that builds an IMBaseMessage from a PublishInterceptorChain.
 */
package chat.message;

import app.message.intercept.PublishInterceptorChain;

import club.dratenia.mgvoice.m_message.message.IMBaseMessage;

/**
 * 消息构造工厂接口。
 */
public interface MessageFactory {
    IMBaseMessage createMessage(PublishInterceptorChain chain);
}
