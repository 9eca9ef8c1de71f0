/*
 * Checked exception that only wraps a Throwable cause.
 */
package club.dratenia.mgvoice.core.net.exception;

public class DecryptException extends Exception {
    public DecryptException(Throwable cause) {
        super(cause);
    }
}
