package club.dratenia.mgvoice.m_login.model;

import at.b_2;

public class GoogleLoginRequest {
    @b_2("user_id")
    public String id;
    @b_2("id_token")
    public String token;
    @b_2("code")
    public String code;

    /**
     * auth_code is stored in code. The no-arg constructor leaves all three fields null.
     */
    public GoogleLoginRequest(String id, String token, String auth_code) {
        this.id = id;
        this.token = token;
        this.code = auth_code;
    }

    public GoogleLoginRequest() {
    }
}
