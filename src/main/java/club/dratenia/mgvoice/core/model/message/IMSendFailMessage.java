/*
 * Local option message marked with type code -6. It declares no fields of its own.
 */
package club.dratenia.mgvoice.core.model.message;

import androidx.annotation.Keep;

@Keep
public final class IMSendFailMessage extends IMLocalOptionMessage {

    public IMSendFailMessage() {
        super(-6);
    }
}
