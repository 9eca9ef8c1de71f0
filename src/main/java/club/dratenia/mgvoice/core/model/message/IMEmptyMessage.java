/*
 * Message of type 0 with no payload fields of its own.
 */
package club.dratenia.mgvoice.core.model.message;

import androidx.annotation.Keep;

@Keep
public final class IMEmptyMessage extends IMBaseMessage {
    public IMEmptyMessage() {
        super(0);
    }
}
