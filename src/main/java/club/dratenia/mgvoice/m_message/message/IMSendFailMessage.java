/*
 * A local option message with code -6 and no payload.
 */
package club.dratenia.mgvoice.m_message.message;

import androidx.annotation.Keep;

@Keep
public final class IMSendFailMessage extends IMLocalOptionMessage {
    public IMSendFailMessage() {
        super(-6);
    }
}
