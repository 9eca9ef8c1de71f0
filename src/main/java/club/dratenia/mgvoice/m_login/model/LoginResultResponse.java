/*
 * Gson model of a login reply holding a new-user flag, the user, returning-user data and a token;
 * if is_new is missing it reads as false.
 */
package club.dratenia.mgvoice.m_login.model;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.model.ReturnUser;

public class LoginResultResponse {
    @SerializedName("is_new")
    public boolean isNew;
    @SerializedName("user")
    public User user;
    @SerializedName("return_user")
    public ReturnUser returnUser;
    @SerializedName("token")
    public String token;
}
