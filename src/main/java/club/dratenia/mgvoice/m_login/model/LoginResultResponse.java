package club.dratenia.mgvoice.m_login.model;

import at.b_2;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.model.ReturnUser;

/**
 * The fields keep Java defaults, false and null, until they are assigned.
 */
public class LoginResultResponse {
    @b_2("is_new")
    public boolean isNew;
    @b_2("user")
    public User user;
    @b_2("return_user")
    public ReturnUser returnUser;
    @b_2("token")
    public String token;
}
