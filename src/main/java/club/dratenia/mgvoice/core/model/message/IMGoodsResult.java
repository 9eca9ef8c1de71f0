/*
 * Result record with a client id, a result string and a multi-language button, read from the keys
 * client_id, result and btn. With no declared constructor, all three stay null until set.
 */
package club.dratenia.mgvoice.core.model.message;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class IMGoodsResult {

    @SerializedName("client_id")
    public String clientId;

    @SerializedName("result")
    public String result;

    @SerializedName("btn")
    public IMMultiLangButton btn;

    public final String getClientId() {
        return clientId;
    }

    public final void setClientId(String value) {
        clientId = value;
    }

    public final String getResult() {
        return result;
    }

    public final void setResult(String value) {
        result = value;
    }

    public final IMMultiLangButton getBtn() {
        return btn;
    }

    public final void setBtn(IMMultiLangButton value) {
        btn = value;
    }
}
