package club.dratenia.mgvoice.m_login.model;

import at.b_2;

/**
 * Holds an access token and the account's external id.
 */
public class SnapchatLoginRequest {
    @b_2("access_token")
    public String accessToken;
    @b_2("user_id")
    public String externalId;

    public SnapchatLoginRequest(String accessToken, String externalId) {
        this.accessToken = accessToken;
        this.externalId = externalId;
    }
}
