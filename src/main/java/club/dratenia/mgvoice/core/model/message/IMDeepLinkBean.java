/*
 * Button label read from the JSON key desc, paired with a deep link string read from the key
 * deeplink. Both come from the constructor and stay mutable through their setters.
 */
package club.dratenia.mgvoice.core.model.message;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class IMDeepLinkBean {
    @SerializedName("desc")
    public String btnDesc;
    @SerializedName("deeplink")
    public String deepLink;

    public IMDeepLinkBean(String btnDesc, String deepLink) {
        this.btnDesc = btnDesc;
        this.deepLink = deepLink;
    }

    public final String getBtnDesc() {
        return btnDesc;
    }

    public final String getDeepLink() {
        return deepLink;
    }

    public final void setBtnDesc(String value) {
        btnDesc = value;
    }
    public final void setDeepLink(String value) {
        deepLink = value;
    }
}
