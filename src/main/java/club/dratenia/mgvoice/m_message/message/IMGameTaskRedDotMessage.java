/*
 * A business message with code 1509 wrapping an RspRedDotStatus; the status is given at
 * construction and stays mutable, so getData returns whatever setData last stored.
 */
package club.dratenia.mgvoice.m_message.message;

import androidx.annotation.Keep;

import club.dratenia.mgvoice.core.model.RspRedDotStatus;

@Keep
public final class IMGameTaskRedDotMessage extends IMBaseBizMessage {
    private RspRedDotStatus data;

    public IMGameTaskRedDotMessage(RspRedDotStatus data) {
        super(1509);
        this.data = data;
    }

    public final RspRedDotStatus getData() {
        return this.data;
    }

    public final void setData(RspRedDotStatus data) {
        this.data = data;
    }
}
