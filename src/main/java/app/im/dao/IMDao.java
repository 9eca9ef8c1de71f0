package app.im.dao;

import club.dratenia.mgvoice.m_message.message.IMChatMessage;

import app.im.coroutine.DeleteMessageContinuation;
import app.im.coroutine.GetMessageContinuation;
import app.im.coroutine.GetMessagesBeforeIdContinuation;
import app.im.coroutine.GetSessionUnreadNumContinuation;
import app.im.coroutine.MarkAllReadContinuation;
import app.im.coroutine.MarkMessageStateByClientIdContinuation;
import app.im.coroutine.MarkSendingMsgFailContinuation;
import app.im.coroutine.MarkSessionReadContinuation;
import app.im.coroutine.MarkSessionUnblockContinuation;

import java.util.ArrayList;

/**
 * Message DAO contract. Methods taking a continuation are suspending and return their result
 * through it. The others return plain values directly to the caller. Keep the parameter order in
 * each signature.
 */
public interface IMDao {
    Object countUnreadMessages(final String userId, final MarkSessionUnblockContinuation continuation);

    void updateMessageTimestamp(final String toId, final String clientId, final long timeMs);

    Object getAllMessages(final MarkSendingMsgFailContinuation continuation);

    Object findMessagesByType(final String sessionId, final int messageType, final GetMessagesBeforeIdContinuation continuation);

    Object findConversationSummary(final String sessionId, final GetSessionUnreadNumContinuation continuation);

    void saveMessage(final IMChatMessage message);

    IMChatMessage findLatestMessage(final String conversationId);

    Object findUnreadMessages(final String contactId, final int type, final MarkMessageStateByClientIdContinuation continuation);

    ArrayList findMessages(final String contactId);

    Object findMessagesBySession(final String contactId, final MarkSessionReadContinuation continuation);

    ArrayList queryConversationPage(final int pageSize, final String sessionId, final String userId);

    void deleteConversation(final String conversationId);

    long insertMessage(final IMChatMessage message);

    Object markConversationRead(final String conversationId, final GetMessageContinuation continuation);

    void deleteMessage(final String messageId);

    Object getMessageList(final MarkAllReadContinuation continuation);

    Object findContactMessages(final String contactId, final DeleteMessageContinuation continuation);
}
