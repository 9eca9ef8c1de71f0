/*
 * Handles pull-to-refresh on the recharge list. If billing is already connected, it reloads the
 * view's data directly. If not, it waits for a connection and then queries purchases.
 */
package recharge;

import app.billing3.BillingManager;
import app.billing3.SetupFinishedListener;

import club.dratenia.lib_ui.list_widget.RefreshRecyclerView;
import club.dratenia.mgvoice.m_userhome.recharge.GoldRechargeView;


public final class RechargeRefreshListener implements RefreshRecyclerView.OnRefreshListener {

    public final GoldRechargeView view;

    public RechargeRefreshListener(GoldRechargeView view) {
        this.view = view;
    }

    @Override
    public final void onRefresh() {
        BillingManager.Holder holder = BillingManager.Holder;
        BillingManager indeed = holder.getInstance();
        // The connected flag is read from the singleton BillingManager instance at the moment of
        // the refresh.
        boolean connected = indeed.connected;
        if (connected) {
            // 已经建立连接，直接刷新
            this.view.loadData();
            return;
        }
        // 建立连接
        BillingManager indeed2 = holder.getInstance();
        // In the unconnected case, queryPurchases runs instead of loadData, once setup finishes.
        Runnable task = indeed2::queryPurchases;
        indeed2.executeWhenConnected(new SetupFinishedListener(indeed2, task));
    }

}
