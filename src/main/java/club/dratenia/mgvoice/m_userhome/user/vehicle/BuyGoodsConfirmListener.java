/*
 * Confirm-button handler for buying a vehicle item, which launches the purchase coroutine with the
 * item's SKU in the fragment's lifecycle scope.
 */
package club.dratenia.mgvoice.m_userhome.user.vehicle;

import androidx.lifecycle.LifecycleOwnerKt;

import club.dratenia.mgvoice.core.model.StoreGoodsBase;
import club.dratenia.mgvoice.core.model.StoreGoodsDetail;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;

import kotlinx.coroutines.BuildersKt;

public final class BuyGoodsConfirmListener extends ConfirmDialog.ButtonListener {
    public final RoomVehicleFragment.RoomVehicleDetailAdapter adapter;
    public final StoreGoodsDetail detail;
    public final RoomVehicleFragment fragment;

    public BuyGoodsConfirmListener(RoomVehicleFragment roomVehicleFragment, RoomVehicleFragment.RoomVehicleDetailAdapter roomVehicleDetailAdapter, int id, StoreGoodsDetail storeGoodsDetail) {
        this.fragment = roomVehicleFragment;
        this.adapter = roomVehicleDetailAdapter;
        this.detail = storeGoodsDetail;
    }

    @Override
    public final boolean onConfirm(ConfirmDialog confirmDialog) {
        // A detail without SKU info launches nothing.
        StoreGoodsBase skuInfo = this.detail.getSkuInfo();
        if (skuInfo != null) {
            // Because it is tied to the fragment's lifecycle scope, the purchase is cancelled if
            // the fragment is destroyed first.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> BuyGoodsCoroutineKt.buyGoodsCoroutine(this.fragment, skuInfo, this.adapter, this.detail, continuation));
        }
        // Returns false whether or not the purchase was launched.
        return false;
    }
}
