/*
 * Game config that carries a single deeplink string, mapped from the JSON key deeplink.
 */
package club.dratenia.mgvoice.core.model.game;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class DeepLinkConfig extends GameConfig {
    @SerializedName("deeplink")
    private String deepLink;

    public final String getDeepLink() {
        return this.deepLink;
    }

    /**
     * A null or empty string fails, but a blank string such as " " still passes.
     */
    public final boolean isValid() {
        CharSequence deepLink = this.deepLink;
        return deepLink != null && deepLink.length() > 0;
    }

    public final void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }
}
