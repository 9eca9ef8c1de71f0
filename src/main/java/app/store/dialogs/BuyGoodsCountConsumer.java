package app.store.dialogs;

import androidx.lifecycle.LifecycleOwnerKt;

import club.dratenia.mgvoice.store.my.StoreMyGoodsRoomOthersFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BuyGoodsCountConsumer implements Function1 {
    public final StoreMyGoodsRoomOthersFragment fragment;

    public BuyGoodsCountConsumer(StoreMyGoodsRoomOthersFragment storeMyGoodsRoomOthersFragment) {
        this.fragment = storeMyGoodsRoomOthersFragment;
    }

    /**
     * Sends the chosen count as a gift of the selected goods.
     */
    @Override
    public final Object invoke(Object obj) {
        // Expects a non-null Integer count, since a null argument fails on unboxing.
        int intValue = (Integer) obj;
        StoreMyGoodsRoomOthersFragment storeMyGoodsRoomOthersFragment = this.fragment;
        // Without a selected goods item, the count is dropped.
        if (storeMyGoodsRoomOthersFragment.selectedGoods2 != null) {
            LifecycleOwnerKt.getLifecycleScope(storeMyGoodsRoomOthersFragment).launchWhenCreated(new GiftGoodsCoroutine(storeMyGoodsRoomOthersFragment, intValue, null));
        }
        return Unit.INSTANCE;
    }
}
