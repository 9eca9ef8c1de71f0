/*
 * Room message whose c payload Gson maps to a BecomeInviterInfo; the getter and setter expose that
 * payload unchecked, and it stays null when the key is absent.
 */
package club.dratenia.mgvoice.m_room.model.message;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class RoomBecomeInviterMessage extends BaseRoomMessage {

    @SerializedName("c")
    private BecomeInviterInfo content;

    public final BecomeInviterInfo getContent() {
        return this.content;
    }

    public final void setContent(BecomeInviterInfo content) {
        this.content = content;
    }
}
