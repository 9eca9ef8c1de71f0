/*
 * Appends a throwable's message to a builder and returns the builder's full text.
 */
package app.gson;

public final class ErrorMessageBuilder {

    public static String appendMessage(Throwable cause, StringBuilder sb) {
        String message = cause.getMessage();
        // A null message is appended as the four letters "null", per StringBuilder.append(String).
        sb.append(message);
        return sb.toString();
    }

}
