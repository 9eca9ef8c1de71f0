/*
 * An IMData with code 201 that models a goods-send notice as three multi-language parts mapped
 * from the JSON keys content, pic and btn. Each part has a plain getter and setter, and isValid
 * judges whether the notice is usable by looking at the text alone.
 */
package club.dratenia.mgvoice.m_message.message;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.core.model.im.IMMultiLangButton;
import club.dratenia.mgvoice.core.model.im.IMMultiLangImage;
import club.dratenia.mgvoice.core.model.im.IMMultiLangText;

@Keep
public class IMGoodSendInfo extends IMData {

    @SerializedName("content")
    private IMMultiLangText content;

    @SerializedName("pic")
    private IMMultiLangImage pic;

    @SerializedName("btn")
    private IMMultiLangButton btn;

    public IMGoodSendInfo() {
        super(201);
    }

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
     * Requires a non-null content that reports itself valid; pic and btn play no part, so a notice
     * with only text passes.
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
