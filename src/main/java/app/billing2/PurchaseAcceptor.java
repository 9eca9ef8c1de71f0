/*
 * RxJava consumer that passes each received value on to a PurchaseOrderCollector, which ignores
 * it.
 */
package app.billing2;

public final class PurchaseAcceptor implements io.reactivex.functions.Consumer {



    public final PurchaseOrderCollector handler;

    public PurchaseAcceptor(PurchaseOrderCollector purchaseOrderCollector) {

        this.handler = purchaseOrderCollector;
    }

    @Override
    public final void accept(Object gPOrder) {
        this.handler.invoke(gPOrder);
    }
}
