/*
 * A business message with code 1006 whose InviteData comes from the data key; the no-argument
 * constructor leaves it null, and with no setter it is only set when the object is filled from
 * JSON.
 */
package club.dratenia.mgvoice.m_message.message;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import app.im.invite.InviteData;

@Keep
public final class IMRoomPKInviteMessage extends IMBaseBizMessage {

    @SerializedName("data")
    private InviteData inviteData;

    public IMRoomPKInviteMessage() {
        super(1006);
    }

    public final InviteData getInviteData() {
        return this.inviteData;
    }
}
