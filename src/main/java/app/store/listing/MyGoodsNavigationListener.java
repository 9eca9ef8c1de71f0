package app.store.listing;

import android.view.View;

import club.dratenia.mgvoice.store.list.StoreGoodsListActivity;

public final class MyGoodsNavigationListener implements View.OnClickListener {
    public final StoreGoodsListActivity activity;

    public MyGoodsNavigationListener(StoreGoodsListActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View view) {
        hh.a_2.c();
        // Opens the /store/store_my_goods route, using the activity as context.
        hh.a_2.b("/store/store_my_goods").navigation(activity);
    }
}
