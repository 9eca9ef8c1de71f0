/*
 * Message of type -5 (TYPE_AUTH_FAIL). Its "data" JSON field carries an IMDesc, which the
 * constructor sets and setDesc can replace.
 */
package club.dratenia.mgvoice.core.model.message;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class IMAuthFailMessage extends IMBaseMessage {
    @SerializedName("data")
    public IMDesc desc;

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
