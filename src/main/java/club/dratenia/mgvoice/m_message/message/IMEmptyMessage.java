/*
 * A message that carries no data and passes code 0 to IMBaseMessage.
 */
package club.dratenia.mgvoice.m_message.message;

import androidx.annotation.Keep;

@Keep
public final class IMEmptyMessage extends IMBaseMessage {
    public IMEmptyMessage() {
        super(0);
    }
}
