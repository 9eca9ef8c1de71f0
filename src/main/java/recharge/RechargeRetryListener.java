/*
 * Handles a retry tap on the loading layout. If billing is connected, it reloads the recharge
 * view. Otherwise it waits for a connection and then queries purchases.
 */
package recharge;

import app.billing3.BillingManager;
import app.billing3.SetupFinishedListener;

import club.dratenia.lib_ui.widget.LoadingLayout;
import club.dratenia.mgvoice.m_userhome.recharge.GoldRechargeView;


public final class RechargeRetryListener implements LoadingLayout.OnLoadingClickListener {

    public final GoldRechargeView view;

    public RechargeRetryListener(GoldRechargeView view) {
        this.view = view;
    }

    @Override
    public final void onClick() {
        BillingManager.Holder holder = BillingManager.Holder;
        BillingManager indeed = holder.getInstance();
        boolean connected = indeed.connected;
        if (connected) {
            // 已经建立连接，直接刷新
            this.view.loadData();
            return;
        }
        // 建立连接
        BillingManager indeed2 = holder.getInstance();
        // Without a connection the view itself is not reloaded here. Only the purchase query is
        // scheduled, through SetupFinishedListener.
        Runnable task = indeed2::queryPurchases;
        indeed2.executeWhenConnected(new SetupFinishedListener(indeed2, task));
    }

}
