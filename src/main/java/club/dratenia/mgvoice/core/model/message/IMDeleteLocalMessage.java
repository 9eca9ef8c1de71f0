/*
 * Local option message fixed at type -7, compared by type and client id container.
 */
package club.dratenia.mgvoice.core.model.message;

import androidx.annotation.Keep;

@Keep
public final class IMDeleteLocalMessage extends IMLocalOptionMessage {
    public IMDeleteLocalMessage() {
        super(-7);
    }
}
