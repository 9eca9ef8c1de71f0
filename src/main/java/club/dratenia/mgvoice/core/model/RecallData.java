package club.dratenia.mgvoice.core.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Only carries the deeplink read from "jump_frontend_page".
 */
@Keep
public final class RecallData {
    @SerializedName(value = "jump_frontend_page")//跳转deeplink
    private String deepLink;

    public final String getDeepLink() {
        return this.deepLink;
    }

    public final void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }
}
