/*
 * Reloads the goods list when the loading layout's retry is clicked. It launches a
 * StoreGoodsListDataLoader on the activity's lifecycle scope with the activity's current category
 * id and type.
 */
package app.store.listing;

import club.dratenia.lib_ui.widget.LoadingLayout;
import club.dratenia.mgvoice.store.list.StoreGoodsListActivity;

public final class RefreshLoadListener implements LoadingLayout.OnLoadingClickListener {
    public final StoreGoodsListActivity activity;

    public RefreshLoadListener(StoreGoodsListActivity activity) { this.activity = activity; }

    @Override
    public final void onClick() {
        Integer categoryId = activity.mCategoryId;
        String categoryType = activity.mCategoryType;
        // A missing category type is passed on as an empty string, while the category id is passed
        // through even when null.
        if (categoryType == null) {
            categoryType = "";
        }
        // launchWhenCreated holds the load back until the activity is at least in the CREATED
        // state.
        androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity).launchWhenCreated(new StoreGoodsListDataLoader(activity, categoryType, categoryId));
    }
}
