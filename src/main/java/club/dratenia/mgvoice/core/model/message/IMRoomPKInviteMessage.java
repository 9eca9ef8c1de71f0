/*
 * Business message with type code 1006 whose "data" key maps to an InviteData. It has no setter,
 * so the data comes from parsing.
 */
package club.dratenia.mgvoice.core.model.message;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class IMRoomPKInviteMessage extends IMBaseBizMessage {

    @SerializedName("data")
    public InviteData inviteData;

    public IMRoomPKInviteMessage() {
        super(1006);
    }

    public final InviteData getInviteData() {
        return this.inviteData;
    }
}
