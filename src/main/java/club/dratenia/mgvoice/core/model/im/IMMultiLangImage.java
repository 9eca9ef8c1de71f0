/*
 * Image whose URL is stored as multi-language text.
 */
package club.dratenia.mgvoice.core.model.im;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class IMMultiLangImage {
    @SerializedName("url")
    private IMMultiLangText url;

    /**
     * Returns the URL's local text, or null when no url object was parsed.
     */
    public final String getLocalUrl() {
        IMMultiLangText url = this.url;
        if (url != null) {
            return url.getLocalText();
        }
        return null;
    }

    public final IMMultiLangText getUrl() {
        return this.url;
    }

    public final void setUrl(IMMultiLangText url) {
        this.url = url;
    }
}
