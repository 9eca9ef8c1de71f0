package app.solrator;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;

import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.store.solrator.adapter.StoreGoodsListSolraTorAdapter;
import club.dratenia.mgvoice.store.solrator.view.StoreGoodsListSolraTorFragment;
import club.dratenia.mgvoice.store.solrator.vm.SolraTorListModel;

/**
 * Starts the purchase coroutine on confirm, using the fragment, its list model and its adapter.
 */
public final class SolraTorConfirmListener extends ConfirmDialog.ButtonListener {
    public final StoreGoodsListSolraTorAdapter adapter;
    public final StoreGoodsListSolraTorFragment fragment;
    public final SolraTorListModel model;

    public SolraTorConfirmListener(StoreGoodsListSolraTorFragment storeGoodsListSolraTorFragment, StoreGoodsListSolraTorAdapter storeGoodsListSolraTorAdapter, int i, SolraTorListModel solraTorListModel) {
        this.fragment = storeGoodsListSolraTorFragment;
        this.adapter = storeGoodsListSolraTorAdapter;
        this.model = solraTorListModel;
    }

    @Override
    public final boolean onConfirm(ConfirmDialog confirmDialog) {
        // Launched in the fragment's lifecycle scope, so it is cancelled when that lifecycle is
        // destroyed. onConfirm returns before the purchase completes.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new BuyGoodsCoroutine(this.fragment, this.model, this.adapter).invokeSuspend(continuation));
        return false;
    }
}
