/*
 * Checked exception whose getMessage reports only the public message field, which is null until
 * set.
 */
package club.dratenia.mgvoice.m_message.receive.receiver;

/**
 * Message exception
 */
public final class IMReceiveException extends Exception{

    public String message;

    @Override
    public final String getMessage() {
        return message;
    }
}
