/*
 * Starts a purchase of one product for the activity that hosts the recharge view, using the view's
 * current discount id and pay listener.
 */
package recharge;

import androidx.fragment.app.FragmentActivity;

import club.dratenia.mgvoice.core.billing.OrderStat;
import club.dratenia.mgvoice.core.billing.RechargeProduct;
import club.dratenia.mgvoice.m_userhome.recharge.GoldRechargeView;

import app.common.UserSession;

import app.billing2.PurchaseFlowLauncher;

import app.common.fragment.FragmentUtils;

public final class PayRunnable implements Runnable {

    public final GoldRechargeView view;
    public final RechargeProduct product;

    public PayRunnable(GoldRechargeView view, RechargeProduct product) {
        this.view = view;
        this.product = product;
    }

    @Override
    public final void run() {
        GoldRechargeView view = this.view;
        // If no FragmentActivity can be found for the view, for example because it has been
        // detached, the run does nothing.
        FragmentActivity objtype = FragmentUtils.findActivity(view);
        if (objtype != null) {
            OrderStat orderState;
            // Order details are filled from the session nickname and host id only when the
            // activity is a UserSession. Otherwise a null order state is passed to the purchase.
            if (objtype instanceof UserSession) {
                orderState = new OrderStat(((UserSession) objtype).getNickname(), ((UserSession) objtype).getHostId());
            } else {
                orderState = null;
            }
            RechargeProduct value = this.product;
            PurchaseFlowLauncher.BasePayListener payListener = view.getPayListener();
            // The view's pay listener is fetched at run time, so it receives the purchase result
            // even if it was set after this runnable was created.
            PurchaseFlowLauncher.INSTANCE.purchase(view.getCurDiscountId(), objtype, orderState, value, payListener);
        }
    }

}
