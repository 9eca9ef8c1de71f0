package club.dratenia.mgvoice.m_message.message;

import androidx.annotation.Keep;

import at.b_2;

import club.dratenia.mgvoice.core.model.im.IMMultiLangButton;

/**
 * Plain holder with no type code; all three fields are null until set.
 */
@Keep
public final class IMGoodsResult {
    @b_2("client_id")
    private String clientId;

    @b_2("result")
    private String result;

    @b_2("btn")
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
