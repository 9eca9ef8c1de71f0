/*
 * Callback that wraps its stored Purchase in a new GPOrder and adds it to the repository's
 * pending-order list unless an equal order is already in it. The argument to invoke is ignored.
 */
package app.billing2;

import club.dratenia.mgvoice.core.billing.GPOrder;

import com.android.billingclient.api.Purchase;

import java.util.concurrent.CopyOnWriteArrayList;

public final class PurchaseOrderCollector implements kotlin.jvm.functions.Function1 {

    public final Purchase purchase;

    public final OrderManager repository;

    public PurchaseOrderCollector(Purchase purchase, OrderManager repository) {

        this.repository = repository;
        this.purchase = purchase;
    }

    @Override
    public final Object invoke(Object obj) {
        GPOrder gPOrder = new GPOrder(this.purchase);
        OrderManager orderManager = this.repository;
        CopyOnWriteArrayList<GPOrder> copyOnWriteArrayList = orderManager.getPendingOrders();
        // Duplicates are judged by GPOrder.equals, since each call builds a new instance.
        if (!copyOnWriteArrayList.contains(gPOrder)) {
            copyOnWriteArrayList.add(gPOrder);
        }
        return kotlin.Unit.INSTANCE;
    }
}
