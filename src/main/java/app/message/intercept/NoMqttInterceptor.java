/*
 * Stops chat messages flagged noMQTT from going further down the publish chain. Such a message is
 * returned as it is. Any other message, including ones that are not IMChatMessage, passes on
 * through proceed.
 */
package app.message.intercept;

import chat.message.MessageFactory;

import club.dratenia.mgvoice.m_message.message.IMBaseMessage;
import club.dratenia.mgvoice.m_message.message.IMChatMessage;

public final class NoMqttInterceptor implements MessageFactory {
    @Override
    public final IMBaseMessage createMessage(PublishInterceptorChain publishInterceptorChain) {
        IMBaseMessage iMBaseMessage = publishInterceptorChain.getMessage();
        if (!(iMBaseMessage instanceof IMChatMessage) || !((IMChatMessage) iMBaseMessage).noMQTT()) {
            return publishInterceptorChain.proceed(iMBaseMessage);
        }
        // Returned without proceed, so interceptors after this one never run for this message.
        return iMBaseMessage;
    }
}
