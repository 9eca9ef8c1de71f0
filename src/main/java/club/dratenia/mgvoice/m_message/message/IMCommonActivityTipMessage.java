/*
 * A business message for a CommonActivityTip under code 1021; the tip is fixed at construction,
 * and getData hands back that same reference.
 */
package club.dratenia.mgvoice.m_message.message;

import androidx.annotation.Keep;

import club.dratenia.mgvoice.core.model.CommonActivityTip;

@Keep
public final class IMCommonActivityTipMessage extends IMBaseBizMessage {
    private final CommonActivityTip data;

    public IMCommonActivityTipMessage(CommonActivityTip data) {
        super(1021);
        this.data = data;
    }

    public final CommonActivityTip getData() {
        return this.data;
    }
}
