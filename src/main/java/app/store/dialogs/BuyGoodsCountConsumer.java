/*
 * Receives a number from a callback and uses the fragment's selected goods item with that number,
 * running the work in a coroutine tied to the fragment.
 */
package app.store.dialogs;

import androidx.lifecycle.LifecycleOwnerKt;

import club.dratenia.mgvoice.store.my.StoreMyGoodsRoomOthersFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BuyGoodsCountConsumer implements Function1<Integer, Unit> {
    public final StoreMyGoodsRoomOthersFragment fragment;

    public BuyGoodsCountConsumer(StoreMyGoodsRoomOthersFragment storeMyGoodsRoomOthersFragment) {
        this.fragment = storeMyGoodsRoomOthersFragment;
    }

    /**
     * Uses the selected prop with the number entered in DialogUseUniqueID (the unique id it triggers).
     */
    @Override
    public final Unit invoke(Integer obj) {
        // Unboxing throws NullPointerException if the callback is given null.
        int intValue = obj;
        StoreMyGoodsRoomOthersFragment storeMyGoodsRoomOthersFragment = this.fragment;
        // With no item selected, the number is dropped and no coroutine starts.
        if (storeMyGoodsRoomOthersFragment.getSelectedGoods2() != null) {
            // launchWhenCreated holds the block until the fragment's lifecycle is at least
            // CREATED.
            LifecycleOwnerKt.getLifecycleScope(storeMyGoodsRoomOthersFragment).launchWhenCreated((scope, continuation) -> UsePropCoroutineKt.useProp(storeMyGoodsRoomOthersFragment, intValue, continuation));
        }
        return Unit.INSTANCE;
    }
}
