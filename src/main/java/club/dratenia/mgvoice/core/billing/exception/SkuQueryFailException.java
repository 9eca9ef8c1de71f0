/*
 * An unchecked, message-only error that extends RuntimeException directly, so catching
 * PayException does not catch it.
 */
package club.dratenia.mgvoice.core.billing.exception;

public final class SkuQueryFailException extends RuntimeException{

    public SkuQueryFailException(String message) {
        super(message);
    }
}
