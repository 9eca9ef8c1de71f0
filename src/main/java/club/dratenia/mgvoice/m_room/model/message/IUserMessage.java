/*
 * Common way to read and replace a message's sender user, whatever field holds it.
 */
package club.dratenia.mgvoice.m_room.model.message;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;

public interface IUserMessage {
    User getFromUser();

    void setFromUser(User user);
}
