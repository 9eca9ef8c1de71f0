/*
 * Handles the confirm button by starting the purchase of one goods item in the fragment's
 * lifecycle scope. The constructor captures the fragment, adapter and detail. onConfirm checks
 * that the item has SKU info and then launches StoreBaseMyGoodsFragment.buyGoods with them.
 */
package app.store.dialogs;

import androidx.lifecycle.LifecycleOwnerKt;

import club.dratenia.mgvoice.core.model.StoreGoodsBase;
import club.dratenia.mgvoice.core.model.StoreGoodsDetail;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.store.my.StoreBaseMyGoodsFragment;
import club.dratenia.mgvoice.store.my.StoreMyGoodsAdapter;

import kotlinx.coroutines.BuildersKt;

public final class BuyGoodsConfirmListener extends ConfirmDialog.ButtonListener {
    public final StoreMyGoodsAdapter adapter;
    public final StoreGoodsDetail detail;
    public final StoreBaseMyGoodsFragment fragment;

    /**
     * The int argument is accepted but never stored or used.
     */
    public BuyGoodsConfirmListener(StoreBaseMyGoodsFragment storeBaseMyGoodsFragment, StoreMyGoodsAdapter storeMyGoodsAdapter, int i, StoreGoodsDetail storeGoodsDetail) {
        super();
        this.fragment = storeBaseMyGoodsFragment;
        this.adapter = storeMyGoodsAdapter;
        this.detail = storeGoodsDetail;
    }

    @Override
    public final boolean onConfirm(ConfirmDialog confirmDialog) {
        StoreGoodsDetail storeGoodsDetail = this.detail;
        StoreGoodsBase skuInfo = storeGoodsDetail.getSkuInfo();
        // Without SKU info no purchase is launched, and the confirm click does nothing more.
        if (skuInfo != null) {
            StoreBaseMyGoodsFragment storeBaseMyGoodsFragment = this.fragment;
            // The coroutine runs in the fragment's lifecycle scope, so it is cancelled when the
            // fragment is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(storeBaseMyGoodsFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> StoreBaseMyGoodsFragment.buyGoods(storeBaseMyGoodsFragment, this.adapter, storeGoodsDetail, continuation));
        }
        // Returns false whether or not a purchase was started.
        return false;
    }
}
