package club.dratenia.mgvoice.m_login.model;

import at.b_2;

/**
 * Login request that carries only a code, with no id or token.
 */
public class InstagramLoginRequest {
    @b_2("code")
    public String code;

    public InstagramLoginRequest(String code) {
        this.code = code;
    }
}
