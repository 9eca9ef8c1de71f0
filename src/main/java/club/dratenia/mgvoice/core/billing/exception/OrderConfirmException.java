/*
 * A final PayException subtype that only carries a caller-supplied message.
 */
package club.dratenia.mgvoice.core.billing.exception;

public final class OrderConfirmException extends PayException {

    public OrderConfirmException(String message) {
        super(message);
    }
}
