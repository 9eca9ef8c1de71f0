package club.dratenia.mgvoice.m_login.model;

import androidx.annotation.Keep;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;

/**
 * The extra part of the bind list response: the account's user, which the account page passes on
 * to the bind page of a bound channel.
 */
@Keep
public final class BindInfoExtra {
    private User user;

    public final User getUser() {
        return this.user;
    }

    public final void setUser(User user) {
        this.user = user;
    }
}
