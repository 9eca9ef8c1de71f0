/*
 * Gson model that maps the JSON key "recommend" to a list of User; only a getter is declared, so
 * this class itself never changes the list.
 */
package club.dratenia.mgvoice.m_message.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;

import java.util.List;

@Keep
public final class IMRecommendList {
    @SerializedName("recommend")
    private List<User> userList;

    public final List<User> getUserList() {
        return this.userList;
    }
}
