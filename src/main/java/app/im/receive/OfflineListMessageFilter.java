/*
 * Unpacks an offline list message and feeds each item back through the IMManager's dispatch as if
 * it had arrived alone. Chat items get their state set to 3 before dispatch. accepts() matches
 * only offline lists, but process() returns null for every input, so the unpacked items re-enter
 * through dispatchMessage and not through this chain's return value.
 */
package app.im.receive;

import club.dratenia.mgvoice.m_message.data.IMManager;
import club.dratenia.mgvoice.m_message.message.IMBaseMessage;
import club.dratenia.mgvoice.m_message.message.IMChatMessage;
import club.dratenia.mgvoice.m_message.message.IMOfflineListMessage;

import chat.message.MessageInterceptor;

import java.util.List;

public final class OfflineListMessageFilter implements MessageInterceptor {
    public final IMManager repository;

    public OfflineListMessageFilter(IMManager manager) {
        this.repository = manager;
    }

    @Override // chat.message.MessageInterceptor
    public final boolean accepts(IMBaseMessage message) {
        return message instanceof IMOfflineListMessage;
    }

    @Override // chat.message.MessageInterceptor
    public final void close() {
    }

    @Override // chat.message.MessageInterceptor
    public final IMBaseMessage process(IMBaseMessage message) {
        if (message instanceof IMOfflineListMessage) {
            // Only the inner list is null-checked. A null list means nothing is dispatched, but
            // the outer message is still consumed.
            List<IMBaseMessage> messageList = ((IMOfflineListMessage) message).getMessagesData().getMessageList();
            if (messageList != null) {
                for (IMBaseMessage item : messageList) {
                    // Nested offline lists are skipped, not unpacked, so only one level of nesting
                    // is expanded.
                    if (!(item instanceof IMOfflineListMessage)) {
                        if (item instanceof IMChatMessage) {
                            ((IMChatMessage) item).setState(3);
                        }
                        // Null entries in the list are skipped. instanceof is false for null, so
                        // they also pass the check above.
                        if (item != null) {
                            this.repository.dispatchMessage(item);
                        }
                    }
                }
            }
        }
        // The message is always consumed here
        return null;
    }

    @Override // chat.message.MessageInterceptor
    public final int priority() {
        return 1;
    }
}
