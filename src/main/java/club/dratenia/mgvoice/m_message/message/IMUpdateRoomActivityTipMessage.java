/*
 * A business message with code 1020 wrapping a RoomActivityTip that is fixed in the constructor
 * and read back through getData.
 */
package club.dratenia.mgvoice.m_message.message;

import androidx.annotation.Keep;

import club.dratenia.mgvoice.core.model.RoomActivityTip;

@Keep
public final class IMUpdateRoomActivityTipMessage extends IMBaseBizMessage {
    private final RoomActivityTip data;

    public IMUpdateRoomActivityTipMessage(RoomActivityTip data) {
        super(1020);
        this.data = data;
    }

    public final RoomActivityTip getData() {
        return this.data;
    }
}
