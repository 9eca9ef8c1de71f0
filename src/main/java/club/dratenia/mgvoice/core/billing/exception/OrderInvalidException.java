/*
 * A final PayException subtype whose two constructors both end with the fixed message "order
 * error".
 */
package club.dratenia.mgvoice.core.billing.exception;

/**
 * 订单异常
 * */
public final class OrderInvalidException extends PayException {

    public OrderInvalidException(){
        this(0);
    }

    public OrderInvalidException(int code){
        super("order error");
    }

}
