/*
 * LiveData observer that ignores the emitted value and asks the goods list activity to refresh its
 * beauty info, so every emission, null included, triggers a refresh.
 */
package app.clicks2;

import androidx.lifecycle.Observer;

import club.dratenia.mgvoice.store.solrator.StoreGoodsListBeautyIdActivity;

public final class ActivityUserObserver implements Observer {
    public final StoreGoodsListBeautyIdActivity activity;

    public ActivityUserObserver(StoreGoodsListBeautyIdActivity storeGoodsListBeautyIdActivity) {
        this.activity = storeGoodsListBeautyIdActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        this.activity.updateBeautyInfo();
    }
}
