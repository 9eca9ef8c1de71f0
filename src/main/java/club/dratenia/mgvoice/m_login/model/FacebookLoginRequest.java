/*
 * JSON body for a Facebook login, holding the access token and the user id.
 */
package club.dratenia.mgvoice.m_login.model;

import com.google.gson.annotations.SerializedName;

public class FacebookLoginRequest {
    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("user_id")
    public String id;
}
