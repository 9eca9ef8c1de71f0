/*
 * Checked exception that only wraps another Throwable as its cause, adding no message or fields.
 */
package club.dratenia.mgvoice.m_message.connection.exception;

public final class IMPublishUnknownError extends Exception {

    public IMPublishUnknownError(Throwable throwable) {
        super(throwable);
    }
}
