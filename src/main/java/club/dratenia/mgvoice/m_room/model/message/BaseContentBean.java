/*
 * Shared base for message content that names a sender and a list of recipient users, read by Gson
 * from from_user and to_users.
 */
package club.dratenia.mgvoice.m_room.model.message;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;

import java.util.List;

@Keep
public class BaseContentBean {
    @SerializedName("to_users")
    public List<User> toUsers;

    @SerializedName("from_user")
    public User fromUser;
}
