package app.solrator;

import club.dratenia.mgvoice.store.solrator.view.StoreGoodsListSolraTorFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class SolraTorLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final StoreGoodsListSolraTorFragment fragment;

    public SolraTorLoadMoreListener(StoreGoodsListSolraTorFragment storeGoodsListSolraTorFragment) {
        this.fragment = storeGoodsListSolraTorFragment;
    }

    @Override
    public final void onLoadMoreRequested() {
        // Paging requests pass false to the list loader. Pull-to-refresh goes through
        // fragment.refresh() in SolraTorCallback instead.
        this.fragment.getSolraTorListLoader().load(false);
    }
}
