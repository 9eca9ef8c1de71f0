/*
 * Reloads the beauty-ID goods list on pull-to-refresh and forwards completed download tasks to a
 * DownloadSuccessAction, depending on which target it wraps.
 */
package app.solrator;

import app.anim.DownloadSuccessAction;
import io.reactivex.functions.Consumer;

import club.dratenia.lib_ui.list_widget.RefreshRecyclerView;
import club.dratenia.mgvoice.store.solrator.view.StoreGoodsListBeautyIdFragment;

public final class BeautyIdCallback implements RefreshRecyclerView.OnRefreshListener, Consumer {
    /**
     * Holds a StoreGoodsListBeautyIdFragment when used for refresh and a DownloadSuccessAction
     * when used as an Rx consumer.
     */
    public final Object target;

    public BeautyIdCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public void onRefresh() {
        StoreGoodsListBeautyIdFragment storeGoodsListBeautyIdFragment = (StoreGoodsListBeautyIdFragment) this.target;
        storeGoodsListBeautyIdFragment.requestData();
    }

    @Override
    public void accept(Object obj) {
        ((DownloadSuccessAction) this.target).invoke((com.liulishuo.okdownload.DownloadTask) obj);
    }
}
