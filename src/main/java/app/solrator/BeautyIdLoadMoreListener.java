/*
 * When the list adapter asks for more items, calls load(false) on the beauty-id list loader of the
 * fragment given at construction.
 */
package app.solrator;

import club.dratenia.mgvoice.store.solrator.view.StoreGoodsListBeautyIdFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class BeautyIdLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final StoreGoodsListBeautyIdFragment fragment;

    public BeautyIdLoadMoreListener(StoreGoodsListBeautyIdFragment storeGoodsListBeautyIdFragment) {
        this.fragment = storeGoodsListBeautyIdFragment;
    }

    @Override
    public final void onLoadMoreRequested() {
        // The loader is looked up on the fragment at each request rather than kept, so whichever
        // loader the fragment holds then gets the call.
        this.fragment.getBeautyIdListLoader().load(false);
    }
}
