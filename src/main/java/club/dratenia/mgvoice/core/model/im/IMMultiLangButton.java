/*
 * Button in a message, with a multi-language label, a deeplink and a plain toast string.
 */
package club.dratenia.mgvoice.core.model.im;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class IMMultiLangButton {
    /**
     * The JSON key toast_desc is stored in alert. It is a single string, unlike desc, which holds
     * multi-language text.
     */
    @SerializedName("toast_desc")
    private String alert;
    @SerializedName("deeplink")
    private String deepLink;
    @SerializedName("desc")
    private IMMultiLangText desc;

    public final String getAlert() {
        return this.alert;
    }

    public final String getDeepLink() {
        return this.deepLink;
    }

    public final IMMultiLangText getDesc() {
        return this.desc;
    }

    public final void setAlert(String alert) {
        this.alert = alert;
    }

    public final void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public final void setDesc(IMMultiLangText desc) {
        this.desc = desc;
    }
}
