/*
 * A local option message with code -7 and no payload.
 */
package club.dratenia.mgvoice.m_message.message;

import androidx.annotation.Keep;

// 本地消息
@Keep
public final class IMDeleteLocalMessage extends IMLocalOptionMessage {
    public IMDeleteLocalMessage() {
        super(-7);
    }
}
