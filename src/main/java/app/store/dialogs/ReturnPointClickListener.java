/*
 * Opens a RechargeReturnPointDialog for the fragment's selected goods item. The item is passed
 * under the propDetails key that BundleArgs reads. A TabFragmentsFactory built from the fragment
 * with kind 0 is set as the presenter.
 */
package app.store.dialogs;

import android.os.Bundle;
import android.view.View;

import club.dratenia.mgvoice.core.model.StoreGoodsDetail;
import club.dratenia.mgvoice.store.my.RechargeReturnPointDialog;
import club.dratenia.mgvoice.store.my.StoreMyGoodsRoomOthersFragment;

public final class ReturnPointClickListener implements View.OnClickListener {
    public final StoreMyGoodsRoomOthersFragment fragment;

    public ReturnPointClickListener(StoreMyGoodsRoomOthersFragment storeMyGoodsRoomOthersFragment) {
        this.fragment = storeMyGoodsRoomOthersFragment;
    }

    @Override
    public final void onClick(View view) {
        StoreMyGoodsRoomOthersFragment storeMyGoodsRoomOthersFragment = this.fragment;
        StoreGoodsDetail storeGoodsDetail = storeMyGoodsRoomOthersFragment.getSelectedGoods2();
        // With nothing selected, the click does nothing.
        if (storeGoodsDetail != null) {
            RechargeReturnPointDialog rechargeReturnPointDialog = new RechargeReturnPointDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable("propDetails", storeGoodsDetail);
            // Arguments and presenter are set before show, so the dialog has them when it is
            // created.
            rechargeReturnPointDialog.setArguments(bundle);
            rechargeReturnPointDialog.setPresenter(new TabFragmentsFactory(storeMyGoodsRoomOthersFragment, 0));
            rechargeReturnPointDialog.show(storeMyGoodsRoomOthersFragment.getActivity());
        }
    }
}
