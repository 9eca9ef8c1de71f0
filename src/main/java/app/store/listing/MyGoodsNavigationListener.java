/*
 * Opens the "/store/store_my_goods" route through ARouter when clicked, using the store goods list
 * activity as the context for the navigation.
 */
package app.store.listing;

import android.view.View;

import club.dratenia.mgvoice.store.list.StoreGoodsListActivity;

public final class MyGoodsNavigationListener implements View.OnClickListener {
    public final StoreGoodsListActivity activity;

    public MyGoodsNavigationListener(StoreGoodsListActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View view) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/store/store_my_goods").navigation(activity);
    }
}
