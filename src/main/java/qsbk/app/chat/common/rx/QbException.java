/*
 * Unchecked exception type whose constructors hand a message or a cause straight to
 * RuntimeException.
 */
package qsbk.app.chat.common.rx;

public class QbException extends RuntimeException {

    public QbException() {
    }

    public QbException(String message) {
        super(message);
    }

    public QbException(Throwable cause) {
        super(cause);
    }
}
