/*
 * Runnable that opens the Play Billing purchase flow for one order on the host activity, then
 * records the order in the billing manager's OrderManager and asks it to sync. The flow is
 * launched before tracking starts, and the order's own BillingFlowParams decide what the purchase
 * screen shows.
 */
package app.billing3;

import androidx.fragment.app.FragmentActivity;

import club.dratenia.mgvoice.core.billing.GPOrder;

import app.billing2.OrderManager;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;

import java.util.concurrent.CopyOnWriteArrayList;

public final class BillingFlowLauncher implements Runnable {
    public final BillingManager billing;
    public final FragmentActivity host;
    public final GPOrder order;

    public BillingFlowLauncher(BillingManager billing, FragmentActivity host, GPOrder order) {
        this.billing = billing;
        this.host = host;
        this.order = order;
    }

    @Override
    public final void run() {
        final BillingManager billing = this.billing;

        final BillingClient billingClient = billing.billingClient;
        final BillingFlowParams billingFlowParams = order.getBillFlowParams();
        billingClient.launchBillingFlow(host, billingFlowParams);

        final OrderManager orderTracker = billing.orderTracker;
        // Replace an equal tracked order or start tracking this one
        final CopyOnWriteArrayList<GPOrder> orders = orderTracker.getPendingOrders();
        // indexOf matches by equals, so an order equal to one already tracked takes its slot
        // instead of being added a second time.
        final int index = orders.indexOf(order);
        if (index >= 0) {
            orders.set(index, order);
        } else {
            orders.add(order);
        }
        orderTracker.syncOrder(order);
    }
}
