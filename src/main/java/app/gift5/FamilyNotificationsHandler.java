package app.gift5;

import club.dratenia.mgvoice.family.notifications.FamilyNotificationsActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Shared callback holder: forwards consumed values to a GiftBoxAdapterUpdater,
 * or asks the family notifications presenter for the next page.
 */
public final class FamilyNotificationsHandler implements io.reactivex.functions.Consumer, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Holds either a GiftBoxAdapterUpdater, for accept, or a FamilyNotificationsActivity, for
     * load-more. Calling the other method throws ClassCastException.
     */
    public final Object target;

    public FamilyNotificationsHandler(Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object t) {
        ((GiftBoxAdapterUpdater) target).invoke((java.util.List) t);
    }

    @Override
    public void onLoadMoreRequested() {
        ((FamilyNotificationsActivity) target).presenter.load(false);
    }
}
