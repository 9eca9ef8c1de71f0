/*
 * Base billing exception; since it extends IllegalStateException, it and each subtype are
 * unchecked runtime errors.
 */
package club.dratenia.mgvoice.core.billing.exception;

public class PayException extends IllegalStateException{

    public PayException(String message) {
        super(message);
    }
}
