/*
 * Handles the confirm button by using the fragment's selected goods item in a coroutine tied to
 * the fragment, without giving a count.
 */
package app.store.dialogs;

import androidx.lifecycle.LifecycleOwnerKt;

import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.store.my.StoreMyGoodsRoomOthersFragment;

public final class GoodsConfirmListener extends ConfirmDialog.ButtonListener {
    public final StoreMyGoodsRoomOthersFragment fragment;

    public GoodsConfirmListener(StoreMyGoodsRoomOthersFragment storeMyGoodsRoomOthersFragment) {
        super();
        this.fragment = storeMyGoodsRoomOthersFragment;
    }

    @Override
    public final boolean onConfirm(ConfirmDialog confirmDialog) {
        StoreMyGoodsRoomOthersFragment storeMyGoodsRoomOthersFragment = this.fragment;
        // Nothing is launched when no item is selected.
        if (storeMyGoodsRoomOthersFragment.getSelectedGoods2() != null) {
            // Passes null as the number, where BuyGoodsCountConsumer passes an entered integer.
            LifecycleOwnerKt.getLifecycleScope(storeMyGoodsRoomOthersFragment).launchWhenCreated((scope, continuation) -> UsePropCoroutineKt.useProp(storeMyGoodsRoomOthersFragment, null, continuation));
        }
        // Returns false whether or not the coroutine started.
        return false;
    }
}
