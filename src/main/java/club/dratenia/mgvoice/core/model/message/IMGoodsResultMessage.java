/*
 * Message of type 1005 whose result payload, read from the key data, can be replaced through
 * setData.
 */
package club.dratenia.mgvoice.core.model.message;

import com.google.gson.annotations.SerializedName;

public final class IMGoodsResultMessage extends IMBaseMessage {
    public IMGoodsResultMessage() {
        super(1005);
    }

    @SerializedName("data")
    public IMGoodsResult data;

    public final IMGoodsResult getData() {
        return data;
    }

    public final void setData(IMGoodsResult value) {
        data = value;
    }
}
