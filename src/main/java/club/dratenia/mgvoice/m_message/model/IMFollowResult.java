/*
 * Gson model whose single field is filled from the JSON key "recommend" with one User, read and
 * replaced through its getter and setter.
 */
package club.dratenia.mgvoice.m_message.model;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;

public final class IMFollowResult {

    @SerializedName("recommend")
    private User recommend;

    public final User getRecommend() {
        return this.recommend;
    }

    public final void setRecommend(User recommend) {
        this.recommend = recommend;
    }
}
