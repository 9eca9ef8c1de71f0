package club.dratenia.mgvoice.m_room.model.message;

import androidx.annotation.Keep;

import at.b_2;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;

import java.util.List;

/**
 * Both fields are public and start null; either may be absent.
 */
@Keep
public class BaseContentBean {
    @b_2("to_users")
    public List<User> toUsers;

    @b_2("from_user")
    public User fromUser;
}
