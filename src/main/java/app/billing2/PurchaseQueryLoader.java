/*
 * Emits a map of product details for a list of SKUs through a SkuDetailsCallback that wraps the
 * emitter. When BillingManager reports a connection, a ProductDetailsQueryTask runs the query.
 * Otherwise the callback gets an immediate reply with empty product lists, carrying either the
 * last stored billing result or a SERVICE_DISCONNECTED result.
 */
package app.billing2;

import java.util.ArrayList;

import app.billing3.BillingManager;
import app.billing3.ProductDetailsQueryTask;

public final class PurchaseQueryLoader implements io.reactivex.ObservableOnSubscribe<java.util.Map<String, ProductDetailsProduct>> {
    /**
     * Passed unchanged to ProductDetailsQueryTask; its type stays open as Object.
     */
    public final Object purchaseType;
    public final ArrayList skus;


    public PurchaseQueryLoader(Object obj, ArrayList arrayList) {
        this.skus = arrayList;
        this.purchaseType = obj;
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter<java.util.Map<String, ProductDetailsProduct>> e) {
        // The singleton's connected flag and lastBillingResult decide which path runs below.
        BillingManager billingManager = BillingManager.Holder.getInstance();
        SkuDetailsCallback skuDetailsCallback = new SkuDetailsCallback(e);
        // The task is built before the connection check, but it only runs when the manager is
        // connected.
        ProductDetailsQueryTask b1 = new ProductDetailsQueryTask(skus, billingManager, purchaseType, skuDetailsCallback);

        if (!billingManager.connected) {
            // When not connected, the last stored result is returned right away with empty lists.
            // With no stored result (setup not finished yet), it gets a lost connection.
            com.android.billingclient.api.BillingResult result = billingManager.lastBillingResult;
            if (result != null) {
                ArrayList<com.android.billingclient.api.ProductDetails> arrayList = new ArrayList<>();
                ArrayList<com.android.billingclient.api.UnfetchedProduct> products = new ArrayList<>();
                skuDetailsCallback.onSkuDetailsResponse(result, com.android.billingclient.api.QueryProductDetailsResult.create(arrayList, products));
                return;
            }
            skuDetailsCallback.onSkuDetailsResponse(com.android.billingclient.api.BillingResult.newBuilder()
                    .setResponseCode(com.android.billingclient.api.BillingClient.BillingResponseCode.SERVICE_DISCONNECTED).build(),
                    com.android.billingclient.api.QueryProductDetailsResult.create(new ArrayList<>(), new ArrayList<>()));
            return;
        }
        b1.run();
    }
}
