/*
 * Checked exception whose only content is the Throwable passed in, kept as its cause.
 */
package club.dratenia.mgvoice.m_message.connection.exception;

public final class IMReceiveUnknownError extends Exception {

    public IMReceiveUnknownError(Throwable throwable) {
        super(throwable);
    }
}
