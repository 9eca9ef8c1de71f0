/*
 * Unchecked RuntimeException subtype that carries only a message string.
 */
package app.errors;

public final class ResultException extends RuntimeException {
    public ResultException(String str) {
        super(str);
    }
}
