/*
 * Lifecycle observer that ties a RechargeOrderListener's registration to a lifecycle owner. Every
 * callback but onDestroy does nothing; onDestroy removes the listener from the billing manager's
 * listener collection, so the manager no longer holds it once the owner is destroyed.
 */
package app.billing3;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ObserverCleanup implements DefaultLifecycleObserver {
    public final BillingManager billing;
    /**
     * The listener to remove; this observer keeps a strong reference to it until onDestroy runs.
     */
    public final RechargeOrderListener observer;

    public ObserverCleanup(BillingManager billing, RechargeOrderListener observer) {
        this.billing = billing;
        this.observer = observer;
    }

    @Override
    public final void onCreate(LifecycleOwner lifecycleOwner) {

    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {

    }

    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onPause(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        final RechargeOrderListener observer = this.observer;
        billing.listeners.remove(observer);
    }
}
