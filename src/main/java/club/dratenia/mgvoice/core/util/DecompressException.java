/*
 * IOException that only wraps a cause, taking its message from that cause.
 */
package club.dratenia.mgvoice.core.util;

import java.io.IOException;

public class DecompressException extends IOException {

    public DecompressException(Throwable cause) {
        super(cause);
    }
}
