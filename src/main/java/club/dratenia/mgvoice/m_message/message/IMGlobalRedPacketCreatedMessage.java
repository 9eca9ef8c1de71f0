/*
 * A business message with code 1508 holding a GlobalRedPacketCreatedMsgBean; the bean comes in
 * through the constructor and may be replaced by setData, and getData returns the current
 * reference without copying it.
 */
package club.dratenia.mgvoice.m_message.message;

import androidx.annotation.Keep;

import club.dratenia.mgvoice.core.model.GlobalRedPacketCreatedMsgBean;

@Keep
public final class IMGlobalRedPacketCreatedMessage extends IMBaseBizMessage {

    private GlobalRedPacketCreatedMsgBean data;

    public IMGlobalRedPacketCreatedMessage(GlobalRedPacketCreatedMsgBean data) {
        super(1508);
        this.data = data;
    }

    public final GlobalRedPacketCreatedMsgBean getData() {
        return this.data;
    }

    public final void setData(GlobalRedPacketCreatedMsgBean data) {
        this.data = data;
    }
}
