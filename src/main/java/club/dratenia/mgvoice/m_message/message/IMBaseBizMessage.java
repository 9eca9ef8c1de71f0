/*
 * Abstract parent for business messages that only forwards its code to IMBaseMessage.
 */
package club.dratenia.mgvoice.m_message.message;

import androidx.annotation.Keep;

@Keep
public abstract class IMBaseBizMessage extends IMBaseMessage {
    public IMBaseBizMessage(int aCode) {
        super(aCode);
    }
}
