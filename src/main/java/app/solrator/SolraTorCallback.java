package app.solrator;

import app.anim.DownloadSuccessAction;
import io.reactivex.functions.Consumer;

import club.dratenia.lib_ui.list_widget.RefreshRecyclerView;
import club.dratenia.mgvoice.store.solrator.view.StoreGoodsListSolraTorFragment;

/**
 * Used as a refresh listener, the target must be a StoreGoodsListSolraTorFragment. Used as a
 * consumer, it must be a DownloadSuccessAction.
 */
public final class SolraTorCallback implements RefreshRecyclerView.OnRefreshListener, Consumer {
    public final Object target;

    public SolraTorCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public void onRefresh() {
        StoreGoodsListSolraTorFragment storeGoodsListSolraTorFragment = (StoreGoodsListSolraTorFragment) this.target;
        storeGoodsListSolraTorFragment.requestData();
    }

    @Override
    public void accept(Object obj) {
        ((DownloadSuccessAction) this.target).invoke((com.liulishuo.okdownload.DownloadTask) obj);
    }
}
