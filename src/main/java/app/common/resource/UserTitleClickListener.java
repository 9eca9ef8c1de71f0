/*
 * Marks one StoreGoodsDetail as the adapter's selected goods when its view is clicked.
 */
package app.common.resource;

import android.view.View;

import club.dratenia.mgvoice.core.dialog.UserTitleAdapter;
import club.dratenia.mgvoice.core.model.StoreGoodsDetail;

public final class UserTitleClickListener implements View.OnClickListener {
    public final UserTitleAdapter adapter;
    public final StoreGoodsDetail goods;

    public UserTitleClickListener(UserTitleAdapter userTitleAdapter, StoreGoodsDetail storeGoodsDetail) {
        this.adapter = userTitleAdapter;
        this.goods = storeGoodsDetail;
    }

    @Override
    public final void onClick(View view) {
        StoreGoodsDetail goods = this.goods;
        UserTitleAdapter adapter = this.adapter;
        adapter.setSelectedGoods(goods);
        // notifyDataSetChanged rebinds every row, not only the clicked one, so rows other than the
        // tapped one are redrawn and can reflect the new selection.
        adapter.notifyDataSetChanged();
    }
}
