/*
 * Goods-delivery payload of data type 201, built from multi-language text, button and image parts
 * read from the keys content, btn and pic.
 */
package club.dratenia.mgvoice.core.model.message;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * 商品送达信息
 */
@Keep
public class IMGoodSendInfo extends IMData {
    @SerializedName("content")
    public IMMultiLangText content;

    @SerializedName("btn")
    public IMMultiLangButton btn;

    @SerializedName("pic")
    public IMMultiLangImage pic;

    public IMGoodSendInfo() {
        super(201);
    }

    public final IMMultiLangText getContent() {
        return content;
    }

    public final void setContent(IMMultiLangText value) {
        content = value;
    }

    public final IMMultiLangButton getBtn() {
        return btn;
    }

    public final void setBtn(IMMultiLangButton value) {
        btn = value;
    }

    public final IMMultiLangImage getPic() {
        return pic;
    }

    public final void setPic(IMMultiLangImage value) {
        pic = value;
    }

    /**
     * Only the text decides validity: a null content, or one whose own isValid is false, makes the
     * whole payload invalid. A missing button or picture does not.
     */
    public final boolean isValid() {
        return content != null && content.isValid();
    }
}
