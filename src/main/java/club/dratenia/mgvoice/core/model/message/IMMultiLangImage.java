/*
 * Gson model for an image whose URL is stored per language as an IMMultiLangText.
 */
package club.dratenia.mgvoice.core.model.message;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class IMMultiLangImage  {

    @SerializedName("url")
    public IMMultiLangText url;

    public IMMultiLangImage() {
    }

    /**
     * Returns null when no url object was parsed. Otherwise it returns the language-specific text
     * that getLocalText picks, including that method's English fallback.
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
