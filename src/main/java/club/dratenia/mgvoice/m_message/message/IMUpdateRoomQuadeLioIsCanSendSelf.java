package club.dratenia.mgvoice.m_message.message;

import androidx.annotation.Keep;

@Keep
public final class IMUpdateRoomQuadeLioIsCanSendSelf extends IMBaseBizMessage {

    private IMUpdateRoomQuadeLioIsCanSendSelfData data;

    /**
     * Code 1502; data can be replaced later through setData, so it is not fixed at construction.
     */
    public IMUpdateRoomQuadeLioIsCanSendSelf(IMUpdateRoomQuadeLioIsCanSendSelfData data) {
        super(1502);
        this.data = data;
    }

    public final IMUpdateRoomQuadeLioIsCanSendSelfData getData() {
        return this.data;
    }

    public final void setData(IMUpdateRoomQuadeLioIsCanSendSelfData data) {
        this.data = data;
    }
}
