package club.dratenia.mgvoice.m_room.model;

import androidx.annotation.Keep;

import at.b_2;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;

/**
 * coin is kept as a String, so any numeric use has to parse it first.
 */
@Keep
public final class ContributorRankItem {
    @b_2("coin")
    private String coin;
    @b_2("user")
    private User user;

    public final String getCoin() {
        return coin;
    }

    public final User getUser() {
        return user;
    }

    public final void setCoin(String coin) {
        this.coin = coin;
    }

    public final void setUser(User user) {
        this.user = user;
    }
}
