/*
 * Checked throwable that carries only a message string.
 */
package app.error;

/**
 * Extends Throwable directly, so catch (Exception) does not catch it.
 */
public final class MessageException extends Throwable {

    public MessageException(String message) {
        super(message);
    }
}
