/*
 * Publish-chain step that stores chat messages through IMManager around the rest of the chain.
 * Only IMChatMessage instances whose isForChat is true are saved. Each such message is saved
 * before proceed and again after it. The message returned by the downstream steps is passed back
 * unchanged.
 */
package app.message.intercept;

import chat.message.MessageFactory;

import club.dratenia.mgvoice.m_message.data.IMManager;
import club.dratenia.mgvoice.m_message.message.IMBaseMessage;
import club.dratenia.mgvoice.m_message.message.IMChatMessage;

public final class ChatMessagePersistInterceptor implements MessageFactory {
    public final IMManager messageStore;

    public ChatMessagePersistInterceptor(IMManager iMManager) {
        this.messageStore = iMManager;
    }

    @Override
    public final IMBaseMessage createMessage(PublishInterceptorChain publishInterceptorChain) {
        IMBaseMessage iMBaseMessage = publishInterceptorChain.getMessage();
        // The first save puts the message in the store before any later interceptor runs, even if
        // one of them throws.
        if (iMBaseMessage instanceof IMChatMessage) {
            IMChatMessage pretreatment = (IMChatMessage) iMBaseMessage;
            if (pretreatment.isForChat()) {
                this.messageStore.saveMessage(pretreatment);
            }
        }
        IMBaseMessage proceed = publishInterceptorChain.proceed(iMBaseMessage);
        // The second save records the message the later steps return, which may differ from the
        // one sent down. A chat message can therefore be saved twice.
        if (proceed instanceof IMChatMessage) {
            IMChatMessage iMChatMessage = (IMChatMessage) proceed;
            if (iMChatMessage.isForChat()) {
                this.messageStore.saveMessage(iMChatMessage);
            }
        }
        return proceed;
    }
}
