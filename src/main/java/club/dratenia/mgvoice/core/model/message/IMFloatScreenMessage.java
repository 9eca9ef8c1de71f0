/*
 * Business message of type 1004 that carries a single FloatSreenItem under the JSON key data, set
 * once at construction.
 */
package club.dratenia.mgvoice.core.model.message;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class IMFloatScreenMessage extends IMBaseBizMessage {

    @SerializedName("data")
    public final FloatSreenItem data;

    public IMFloatScreenMessage(final FloatSreenItem item) {
        super(1004);
        this.data = item;
    }

    public final FloatSreenItem getData() {
        return data;
    }
}
