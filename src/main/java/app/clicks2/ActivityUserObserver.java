package app.clicks2;

import androidx.lifecycle.Observer;

import club.dratenia.mgvoice.store.solrator.StoreGoodsListSolraTorActivity;

/**
 * The observed value is ignored, and every emission makes the activity refresh its beauty info.
 */
public final class ActivityUserObserver implements Observer {
    public final StoreGoodsListSolraTorActivity activity;

    public ActivityUserObserver(StoreGoodsListSolraTorActivity storeGoodsListSolraTorActivity) {
        this.activity = storeGoodsListSolraTorActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        this.activity.updateBeautyInfo();
    }
}
