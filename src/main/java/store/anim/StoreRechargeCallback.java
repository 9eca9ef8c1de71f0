/*
 * Refreshes a StoreRechargeView's balance display when an event arrives.
 */
package store.anim;

import club.dratenia.mgvoice.store.widget.StoreRechargeView;

import eventbus.EventListener;

public final class StoreRechargeCallback
        extends EventListener {
    public final StoreRechargeView view;

    public StoreRechargeCallback(StoreRechargeView view) {
        this.view = view;
    }

    @Override
    public final void onEvent(Object bean) {
        ((Number) bean).doubleValue();
        // Runs only after the cast above succeeds, so a payload that is not a Number throws before
        // the refresh; the refresh takes no value from the event.
        view.updateBalanceDisplay();
    }
}
