package club.dratenia.mgvoice.m_login.model;

import at.b_2;

/**
 * Holds an access token and the id of the account it belongs to.
 */
public class FacebookLoginRequest {
    @b_2("access_token")
    public String accessToken;
    @b_2("user_id")
    public String id;
}
