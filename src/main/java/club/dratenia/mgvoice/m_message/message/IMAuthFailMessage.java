/*
 * A message holding an IMDesc, created with the parent code -5; the JSON data key maps onto desc,
 * which setDesc can still replace.
 */
package club.dratenia.mgvoice.m_message.message;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class IMAuthFailMessage extends IMBaseMessage {
    @SerializedName("data")
    private IMDesc desc;

    public IMAuthFailMessage(IMDesc desc) {
        super(-5);
        this.desc = desc;
    }

    public final IMDesc getDesc() {
        return this.desc;
    }

    public final void setDesc(IMDesc desc) {
        this.desc = desc;
    }
}
