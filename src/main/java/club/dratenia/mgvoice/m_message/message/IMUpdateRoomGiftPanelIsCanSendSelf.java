/*
 * Code 1502 business message carrying one IMUpdateRoomGiftPanelIsCanSendSelfData payload, which
 * may be null.
 */
package club.dratenia.mgvoice.m_message.message;

import androidx.annotation.Keep;

@Keep
public final class IMUpdateRoomGiftPanelIsCanSendSelf extends IMBaseBizMessage {

    /**
     * Not final: setData can swap the payload after construction, so later getData calls may see
     * another object.
     */
    private IMUpdateRoomGiftPanelIsCanSendSelfData data;

    public IMUpdateRoomGiftPanelIsCanSendSelf(IMUpdateRoomGiftPanelIsCanSendSelfData data) {
        super(1502);
        this.data = data;
    }

    public final IMUpdateRoomGiftPanelIsCanSendSelfData getData() {
        return this.data;
    }

    public final void setData(IMUpdateRoomGiftPanelIsCanSendSelfData data) {
        this.data = data;
    }
}
