/*
 * Message payload made of a text content, an optional button and an optional picture, each of
 * which holds multi-language values.
 */
package club.dratenia.mgvoice.core.model.im;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class GoodSendInfo {
    @SerializedName("btn")
    private IMMultiLangButton btn;
    @SerializedName("content")
    private IMMultiLangText content;
    @SerializedName("pic")
    private IMMultiLangImage pic;

    public final IMMultiLangButton getBtn() {
        return this.btn;
    }

    public final IMMultiLangText getContent() {
        return this.content;
    }

    public final IMMultiLangImage getPic() {
        return this.pic;
    }

    /**
     * Only content decides validity, through its own isValid. btn and pic may be null and the
     * message is still valid.
     */
    public final boolean isValid() {
        IMMultiLangText content = this.content;
        return content != null && content.isValid();
    }

    public final void setBtn(IMMultiLangButton btn) {
        this.btn = btn;
    }

    public final void setContent(IMMultiLangText content) {
        this.content = content;
    }

    public final void setPic(IMMultiLangImage pic) {
        this.pic = pic;
    }
}
