/*
 * Removes the messages, the contact and the user record that share one conversation id. It runs
 * inside the transaction opened by DeleteConversationCoroutine. Any DAO getter that returns null
 * is skipped without an error.
 */
package app.im.coroutine;

import app.im.dao.ContactDao;
import app.im.dao.IMDao;
import app.im.dao.UserDao;

import club.dratenia.mgvoice.m_message.data.ChatMessageRepository;

public final class DeleteConversationTask implements Runnable {
    public final ChatMessageRepository repository;
    public final String conversationId;

    public DeleteConversationTask(ChatMessageRepository repository, String conversationId) {
        this.repository = repository;
        this.conversationId = conversationId;
    }

    @Override
    public final void run() {
        ChatMessageRepository userLocal = this.repository;
        IMDao messageDao = userLocal.getMessageDao();
        // The same string is the conversation key, the contact key and the user id for all three
        // deletes.
        String str = this.conversationId;
        if (messageDao != null) {
            messageDao.deleteConversation(str);
        }
        ContactDao session = userLocal.getSession();
        if (session != null) {
            session.deleteContact(str);
        }
        UserDao openHelper = userLocal.getOpenHelper();
        if (openHelper != null) {
            openHelper.deleteUser(str);
        }
    }
}
