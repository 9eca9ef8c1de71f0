package app.billing3;

import com.google.android.gms.internal.play_billing.b0_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;

import app.billing2.SkuDetailsCallback;
import app.billingclient.PlayBillingClient;
import app.billingclient.ProductDetailsQuery;

/**
 * Queries details for the given products and registers listener under key before the query is
 * sent.
 */
public final class ProductDetailsQueryTask implements Runnable {
    public final ArrayList<ProductDetailsQuery.Product> products;
    public final BillingManager billing;
    public final Object key;
    public final SkuDetailsCallback listener;

    public ProductDetailsQueryTask(final ArrayList<ProductDetailsQuery.Product> products, final BillingManager billing, final Object key, final SkuDetailsCallback listener) {
        this.products = products;
        this.billing = billing;
        this.key = key;
        this.listener = listener;
    }

    @Override
    public final void run() {
        final ProductDetailsQuery.Builder builder = new ProductDetailsQuery.Builder();

        final ArrayList<ProductDetailsQuery.Product> products = this.products;
        // An empty list is rejected before any callback is registered.
        if ( products.isEmpty() ) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        // Every product is queried as an in-app product, so the set holds a single type
        final HashSet<String> index = new HashSet();
        for (final ProductDetailsQuery.Product product : products) {
            // A null product fails here with NullPointerException, before anything is registered.
            Objects.requireNonNull(product);
            index.add("inapp");
        }
        if (index.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        builder.productList = b0_2.o(products);
        // A null converted list throws, so nothing is registered or queried.
        if (builder.productList == null) {
            throw new IllegalArgumentException("Product list must be set to a non empty list.");
        } else {
            final ProductDetailsQuery query = new ProductDetailsQuery(builder);

            final long timestamp = System.currentTimeMillis();
            final BillingManager billing = this.billing;
            // The pending entry goes in before the query starts; the same key and timestamp are
            // handed to PendingTimeout, tying the two together.
            billing.pendingCallbacks.put(key, new BillingManager.PendingRequest(listener, timestamp));

            final PlayBillingClient proxy = billing.billingClient;
            proxy.queryProductDetails(query, billing.new PendingTimeout(key, timestamp));
        }
    }
}
