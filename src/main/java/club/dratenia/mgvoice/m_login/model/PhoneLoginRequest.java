/*
 * JSON body for password login by phone, adding password to the nationcode and tel keys of
 * BasePhone.
 */
package club.dratenia.mgvoice.m_login.model;

import com.google.gson.annotations.SerializedName;

public class PhoneLoginRequest extends BasePhone {
    @SerializedName("password")
    public String password;

    public PhoneLoginRequest(String nationcode, String tel, String password) {
        this.nationcode = nationcode;
        this.tel = tel;
        this.password = password;
    }
}
