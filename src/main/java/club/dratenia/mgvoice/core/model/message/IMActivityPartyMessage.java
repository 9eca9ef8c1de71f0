/*
 * Business message of type 1014 (TYPE_ACTIVITY_START in IMConstants), whose "data" JSON field
 * holds an IMActivityBean.
 */
package club.dratenia.mgvoice.core.model.message;

import com.google.gson.annotations.SerializedName;

public final class IMActivityPartyMessage extends IMBaseBizMessage {
    @SerializedName("data")
    public IMActivityBean data;

    public IMActivityPartyMessage() {
        super(1014);
    }

    public final IMActivityBean getData() {
        return this.data;
    }
}
