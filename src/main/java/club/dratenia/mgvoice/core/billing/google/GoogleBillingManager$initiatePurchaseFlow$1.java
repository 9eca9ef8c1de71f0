/*
 * Lifecycle observer that takes a purchase listener off a billing controller once its owner is
 * destroyed, so the registration does not outlive that owner. Both objects are fixed at
 * construction, and only onDestroy has any effect.
 */
package club.dratenia.mgvoice.core.billing.google;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import billing.BillingController;
import billing.PurchaseListener;

public final class GoogleBillingManager$initiatePurchaseFlow$1 implements DefaultLifecycleObserver {

    public final PurchaseListener $purchaseListener;

    /**
     * Controller that onDestroy unregisters $purchaseListener from; it is set once in the
     * constructor and never replaced.
     */
    public final BillingController $billingController;

    public GoogleBillingManager$initiatePurchaseFlow$1(
        BillingController billingController, PurchaseListener purchaseListener
    ) {
        super();
        $billingController = billingController;
        $purchaseListener = purchaseListener;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // This is the only callback that acts; it removes the exact listener instance that the
        // constructor was given.
        $billingController.removePurchaseListener($purchaseListener);
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }
}
