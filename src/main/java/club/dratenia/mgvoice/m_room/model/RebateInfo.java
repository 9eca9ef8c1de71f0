/*
 * Gson model pairing a gift resource, a title string and a User under the keys gift, title and
 * user; each field stays null when its key is absent, and the setters replace it without any
 * checks.
 */
package club.dratenia.mgvoice.m_room.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;

@Keep
public final class RebateInfo {
    @SerializedName("gift")
    private GiftResBean gift;
    @SerializedName("title")
    private String title;
    @SerializedName("user")
    private User user;

    public final GiftResBean getGift() {
        return gift;
    }

    public final String getTitle() {
        return title;
    }

    public final User getUser() {
        return user;
    }

    public final void setGift(GiftResBean gift) {
        this.gift = gift;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setUser(User user) {
        this.user = user;
    }
}
