/*
 * Gson model for a button with localized label text, a toast message read from the "toast_desc"
 * key, and a deep link. @Keep preserves the class and its names under code shrinking, so the
 * reflective JSON mapping still finds them.
 */
package club.dratenia.mgvoice.core.model.message;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class IMMultiLangButton  {

    @SerializedName("desc")
    public IMMultiLangText desc;
    /**
     * The JSON key "toast_desc" maps to a field named alert, so search for the key rather than the
     * field name.
     */
    @SerializedName("toast_desc")
    public String alert;
    @SerializedName("deeplink")
    public String deepLink;

    public IMMultiLangButton() {
    }

    public final String getAlert() {
        return alert;
    }

    public final String getDeepLink() {
        return deepLink;
    }

    public final IMMultiLangText getDesc() {
        return desc;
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
