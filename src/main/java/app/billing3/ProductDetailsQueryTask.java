package app.billing3;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;

import app.billing2.SkuDetailsCallback;

/**
 * Queries details for the given products and registers listener under key before the query is
 * sent.
 */
public final class ProductDetailsQueryTask implements Runnable {
    public final ArrayList<QueryProductDetailsParams.Product> products;
    public final BillingManager billing;
    public final Object key;
    public final SkuDetailsCallback listener;

    public ProductDetailsQueryTask(final ArrayList<QueryProductDetailsParams.Product> products, final BillingManager billing, final Object key, final SkuDetailsCallback listener) {
        this.products = products;
        this.billing = billing;
        this.key = key;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // An empty list or mixed product types throw before any callback is registered.
        final QueryProductDetailsParams query = QueryProductDetailsParams.newBuilder().setProductList(products).build();

        final long timestamp = System.currentTimeMillis();
        final BillingManager billing = this.billing;
        // The pending entry goes in before the query starts; the same key and timestamp are
        // handed to PendingRequestCallback, tying the two together.
        billing.pendingCallbacks.put(key, billing.new PendingRequest(listener, timestamp));

        final BillingClient proxy = billing.billingClient;
        proxy.queryProductDetailsAsync(query, billing.new PendingRequestCallback(key, timestamp));
    }
}
