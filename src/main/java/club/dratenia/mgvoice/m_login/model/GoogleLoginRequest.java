/*
 * JSON body for a Google login with user id, ID token and auth code; the no-argument constructor
 * leaves all three null.
 */
package club.dratenia.mgvoice.m_login.model;

import com.google.gson.annotations.SerializedName;

public class GoogleLoginRequest {
    @SerializedName("user_id")
    public String id;
    @SerializedName("id_token")
    public String token;
    @SerializedName("code")
    public String code;

    public GoogleLoginRequest(String id, String token, String auth_code) {
        this.id = id;
        this.token = token;
        this.code = auth_code;
    }

    public GoogleLoginRequest() {
    }
}
