/*
 * Checked IOException subtype that carries only a message string.
 */
package app.errors;

import java.io.IOException;

public final class DownloadIOException extends IOException {
    public DownloadIOException(String str) {
        super(str);
    }
}
