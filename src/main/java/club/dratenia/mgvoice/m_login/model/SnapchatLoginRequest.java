/*
 * JSON body for a Snapchat login holding the access token and the external id, sent as user_id.
 */
package club.dratenia.mgvoice.m_login.model;

import com.google.gson.annotations.SerializedName;

public class SnapchatLoginRequest {
    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("user_id")
    public String externalId;

    public SnapchatLoginRequest(String accessToken, String externalId) {
        this.accessToken = accessToken;
        this.externalId = externalId;
    }
}
