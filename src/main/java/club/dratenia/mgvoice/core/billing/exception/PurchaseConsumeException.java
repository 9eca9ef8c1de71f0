/*
 * A final PayException subtype that only carries a caller-supplied message, so callers can catch
 * it separately.
 */
package club.dratenia.mgvoice.core.billing.exception;

/**
 * 消耗型商品消耗异常
 * */
public final class PurchaseConsumeException extends PayException {
    public PurchaseConsumeException(String message) {
        super(message);
    }
}
