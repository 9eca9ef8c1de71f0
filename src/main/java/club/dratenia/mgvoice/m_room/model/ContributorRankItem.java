/*
 * Gson model pairing a User with a coin amount; the amount stays the string the server sent, so
 * any arithmetic needs parsing by the caller.
 */
package club.dratenia.mgvoice.m_room.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;

@Keep
public final class ContributorRankItem {
    @SerializedName("coin")
    private String coin;
    @SerializedName("user")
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
