package club.dratenia.mgvoice.m_room.model.message;

import androidx.annotation.Keep;

import at.b_2;

/**
 * content starts null; BecomeInviterInfo is the only payload this message holds.
 */
@Keep
public final class RoomBecomeInviterMessage extends BaseRoomMessage {

    @b_2("c")
    private BecomeInviterInfo content;

    public final BecomeInviterInfo getContent() {
        return this.content;
    }

    public final void setContent(BecomeInviterInfo content) {
        this.content = content;
    }
}
