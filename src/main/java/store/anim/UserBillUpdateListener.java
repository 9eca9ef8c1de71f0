package store.anim;

import club.dratenia.mgvoice.store.widget.StoreRechargeView;

import eventbus.EventListener;

/**
 * A bill update (the account detail after a purchase) refreshes the balance the view shows.
 */
public final class UserBillUpdateListener
        extends EventListener {
    public final StoreRechargeView view;

    public UserBillUpdateListener(StoreRechargeView view) {
        this.view = view;
    }

    @Override
    public final void onEvent(Object bean) {
        view.updateBalanceDisplay();
    }
}
