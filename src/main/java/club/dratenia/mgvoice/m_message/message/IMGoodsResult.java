/*
 * A standalone JSON model mapping client_id, result and btn onto three fields, each with a getter
 * and setter; unlike the message classes, it extends nothing and passes no code.
 */
package club.dratenia.mgvoice.m_message.message;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.core.model.im.IMMultiLangButton;

@Keep
public final class IMGoodsResult {
    @SerializedName("client_id")
    private String clientId;

    /**
     * The result is kept as the raw string received; nothing here parses or checks it.
     */
    @SerializedName("result")
    private String result;

    @SerializedName("btn")
    private IMMultiLangButton btn;

    public final IMMultiLangButton getBtn() {
        return this.btn;
    }

    public final String getClientId() {
        return this.clientId;
    }

    public final String getResult() {
        return this.result;
    }

    public final void setBtn(IMMultiLangButton btn) {
        this.btn = btn;
    }

    public final void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public final void setResult(String result) {
        this.result = result;
    }
}
