/*
 * Pairs a user with that user's session.
 */
package club.dratenia.mgvoice.core.model;

import androidx.annotation.Keep;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;

@Keep
public class ChatUserBean {

    public User user;
    public UserSessionBean session;

}
