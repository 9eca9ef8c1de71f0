/*
 * Calls the fragment's removeGoods with the successful-gift string resource id and returns Unit,
 * as a Kotlin no-argument function.
 */
package app.store.dialogs;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.store.my.StoreMyGoodsRoomOthersFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GiftSuccessToast implements Function0 {
    public final StoreMyGoodsRoomOthersFragment fragment;

    public GiftSuccessToast(StoreMyGoodsRoomOthersFragment storeMyGoodsRoomOthersFragment) {
        this.fragment = storeMyGoodsRoomOthersFragment;
    }

    @Override
    public final Object invoke() {
        // The argument is a string resource id, not the text itself.
        this.fragment.removeGoods(R.string.successful_gift);
        return Unit.INSTANCE;
    }
}
