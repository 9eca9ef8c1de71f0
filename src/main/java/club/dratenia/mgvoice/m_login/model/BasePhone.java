/*
 * Base JSON body holding the nation code and phone number under the keys nationcode and tel.
 */
package club.dratenia.mgvoice.m_login.model;

import com.google.gson.annotations.SerializedName;

public class BasePhone {
    @SerializedName("nationcode")
    public String nationcode;
    @SerializedName("tel")
    public String tel;
}
