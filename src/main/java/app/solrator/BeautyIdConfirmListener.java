/*
 * Starts the beauty-ID purchase when the confirm button is pressed. It launches a coroutine in the
 * fragment's lifecycle scope that runs BuyGoodsCoroutine with the fragment, list model and adapter
 * captured at construction.
 */
package app.solrator;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;

import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.store.solrator.adapter.StoreGoodsListBeautyIdAdapter;
import club.dratenia.mgvoice.store.solrator.view.StoreGoodsListBeautyIdFragment;
import club.dratenia.mgvoice.store.solrator.vm.BeautyIdListModel;

public final class BeautyIdConfirmListener extends ConfirmDialog.ButtonListener {
    public final StoreGoodsListBeautyIdAdapter adapter;
    public final StoreGoodsListBeautyIdFragment fragment;
    public final BeautyIdListModel model;

    public BeautyIdConfirmListener(StoreGoodsListBeautyIdFragment storeGoodsListBeautyIdFragment, StoreGoodsListBeautyIdAdapter storeGoodsListBeautyIdAdapter, int i, BeautyIdListModel beautyIdListModel) {
        this.fragment = storeGoodsListBeautyIdFragment;
        this.adapter = storeGoodsListBeautyIdAdapter;
        this.model = beautyIdListModel;
    }

    @Override
    public final boolean onConfirm(ConfirmDialog confirmDialog) {
        // Tying the coroutine to the fragment's lifecycle scope cancels the purchase coroutine
        // when that lifecycle is destroyed. CoroutineStart.DEFAULT schedules it immediately
        // without waiting for the dialog to close.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new BuyGoodsCoroutine(this.fragment, this.model, this.adapter).invokeSuspend(continuation));
        return false;
    }
}
