/*
 * A business message wrapping a BigBossSignInfo under code 1019; the payload is final, set by the
 * constructor and returned by getData.
 */
package club.dratenia.mgvoice.m_message.message;

import androidx.annotation.Keep;

import club.dratenia.mgvoice.core.model.BigBossSignInfo;

@Keep
public final class IMBigBossClubSignMessage extends IMBaseBizMessage {
    private final BigBossSignInfo data;

    public IMBigBossClubSignMessage(BigBossSignInfo data) {
        super(1019);
        this.data = data;
    }

    public final BigBossSignInfo getData() {
        return this.data;
    }
}
