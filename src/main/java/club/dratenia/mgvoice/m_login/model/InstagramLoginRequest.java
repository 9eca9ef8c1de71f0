/*
 * JSON body for an Instagram login that carries only the code.
 */
package club.dratenia.mgvoice.m_login.model;

import com.google.gson.annotations.SerializedName;

public class InstagramLoginRequest {
    @SerializedName("code")
    public String code;

    public InstagramLoginRequest(String code) {
        this.code = code;
    }
}
